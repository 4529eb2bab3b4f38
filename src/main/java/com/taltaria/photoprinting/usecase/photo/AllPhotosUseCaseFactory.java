/*
 * Supplies AllPhotosUseCase objects through the Dagger Factory interface. get constructs a new use
 * case with a BasketRepository taken from the provider, runs the members injector over it, and
 * returns it.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AllPhotosUseCaseFactory implements Factory<AllPhotosUseCase> {
  private final MembersInjector<AllPhotosUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public AllPhotosUseCaseFactory(
      MembersInjector<AllPhotosUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    // The asserts check only when assertions are enabled; without them a null argument is kept and
    // surfaces as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public AllPhotosUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new AllPhotosUseCase(gatewayProvider.get()));
  }

  public static Factory<AllPhotosUseCase> create(
      MembersInjector<AllPhotosUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new AllPhotosUseCaseFactory(membersInjector, gatewayProvider);
  }
}
