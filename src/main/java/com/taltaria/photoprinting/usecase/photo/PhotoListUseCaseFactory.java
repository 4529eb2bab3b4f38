/*
 * Builds PhotoListUseCase objects for Dagger. get asks the provider for a BasketRepository, wraps
 * it in a new use case, runs the members injector over it and returns that instance.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoListUseCaseFactory implements Factory<PhotoListUseCase> {
  private final MembersInjector<PhotoListUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PhotoListUseCaseFactory(
      MembersInjector<PhotoListUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PhotoListUseCase get() {
    // The new use case has no photos and page 0; setPhotos must run before its task is built.
    return MembersInjectors.injectMembers(membersInjector, new PhotoListUseCase(gatewayProvider.get()));
  }

  /**
   * Static entry wrapping the constructor.
   */
  public static Factory<PhotoListUseCase> create(
      MembersInjector<PhotoListUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PhotoListUseCaseFactory(membersInjector, gatewayProvider);
  }
}
