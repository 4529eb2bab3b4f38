/*
 * Supplies PhotoDeleteUseCase objects through Dagger's Factory interface. get constructs a fresh
 * use case around a repository from the provider and runs the members injector on it before
 * handing it back.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoDeleteUseCaseFactory implements Factory<PhotoDeleteUseCase> {
  private final MembersInjector<PhotoDeleteUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PhotoDeleteUseCaseFactory(
      MembersInjector<PhotoDeleteUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PhotoDeleteUseCase get() {
    // The use case comes back with no item set, so setPhoto has to be called before its
    // Completable is built.
    return MembersInjectors.injectMembers(membersInjector, new PhotoDeleteUseCase(gatewayProvider.get()));
  }

  public static Factory<PhotoDeleteUseCase> create(
      MembersInjector<PhotoDeleteUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PhotoDeleteUseCaseFactory(membersInjector, gatewayProvider);
  }
}
