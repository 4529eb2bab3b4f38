/*
 * Dagger factory for PhotoIdsUseCase. It builds a new use case per get from a provider-supplied
 * repository and runs the members injector over it before returning it.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoIdsUseCaseFactory implements Factory<PhotoIdsUseCase> {
  private final MembersInjector<PhotoIdsUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PhotoIdsUseCaseFactory(
      MembersInjector<PhotoIdsUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    // The asserts guard against null arguments only when assertions are enabled at run time;
    // otherwise nulls are stored and break the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PhotoIdsUseCase get() {
    // The id list starts null.
    return MembersInjectors.injectMembers(membersInjector, new PhotoIdsUseCase(gatewayProvider.get()));
  }

  public static Factory<PhotoIdsUseCase> create(
      MembersInjector<PhotoIdsUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PhotoIdsUseCaseFactory(membersInjector, gatewayProvider);
  }
}
