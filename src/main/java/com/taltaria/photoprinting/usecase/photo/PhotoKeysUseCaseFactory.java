/*
 * Produces PhotoKeysUseCase objects. get builds a new instance around the BasketRepository from
 * gatewayProvider, applies the members injector, and returns it without caching.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoKeysUseCaseFactory implements Factory<PhotoKeysUseCase> {
  private final MembersInjector<PhotoKeysUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PhotoKeysUseCaseFactory(
      MembersInjector<PhotoKeysUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PhotoKeysUseCase get() {
    // Each result starts with null keys and page 0, so setKeys must be called before the task is
    // built.
    return MembersInjectors.injectMembers(membersInjector, new PhotoKeysUseCase(gatewayProvider.get()));
  }

  /**
   * Static helper returning the same factory the constructor would build.
   */
  public static Factory<PhotoKeysUseCase> create(
      MembersInjector<PhotoKeysUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PhotoKeysUseCaseFactory(membersInjector, gatewayProvider);
  }
}
