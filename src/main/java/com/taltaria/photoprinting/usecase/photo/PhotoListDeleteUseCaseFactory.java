/*
 * Supplies PhotoListDeleteUseCase instances to Dagger. Each get call creates a new use case
 * holding a repository from the provider, then passes it through the members injector and returns
 * it.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoListDeleteUseCaseFactory implements Factory<PhotoListDeleteUseCase> {
  private final MembersInjector<PhotoListDeleteUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PhotoListDeleteUseCaseFactory(
      MembersInjector<PhotoListDeleteUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    // These checks only take effect with assertions enabled; otherwise a null injector or provider
    // goes unnoticed until get throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PhotoListDeleteUseCase get() {
    // The photo list stays null until setPhotos is called.
    return MembersInjectors.injectMembers(membersInjector, new PhotoListDeleteUseCase(gatewayProvider.get()));
  }

  public static Factory<PhotoListDeleteUseCase> create(
      MembersInjector<PhotoListDeleteUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PhotoListDeleteUseCaseFactory(membersInjector, gatewayProvider);
  }
}
