/*
 * Creates NamedPhotoUseCase objects for Dagger. Each get call builds a separate instance around a
 * repository from gatewayProvider and passes it through the members injector before returning it.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NamedPhotoUseCaseFactory implements Factory<NamedPhotoUseCase> {
  private final MembersInjector<NamedPhotoUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public NamedPhotoUseCaseFactory(
      MembersInjector<NamedPhotoUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public NamedPhotoUseCase get() {
    // Callers get a use case with no photos or name set yet, so setPhotos must follow before its
    // task is built.
    return MembersInjectors.injectMembers(membersInjector, new NamedPhotoUseCase(gatewayProvider.get()));
  }

  public static Factory<NamedPhotoUseCase> create(
      MembersInjector<NamedPhotoUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new NamedPhotoUseCaseFactory(membersInjector, gatewayProvider);
  }
}
