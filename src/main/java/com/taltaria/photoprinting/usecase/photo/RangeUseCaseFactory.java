/*
 * Dagger factory for RangeUseCase. Every get creates a separate use case from a BasketRepository
 * supplied by the provider and runs the members injector on it.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RangeUseCaseFactory implements Factory<RangeUseCase> {
  private final MembersInjector<RangeUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public RangeUseCaseFactory(
      MembersInjector<RangeUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    // Active only with assertions enabled; otherwise a null argument fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public RangeUseCase get() {
    // Both range bounds start at 0 on the returned instance until setRange is called.
    return MembersInjectors.injectMembers(membersInjector, new RangeUseCase(gatewayProvider.get()));
  }

  public static Factory<RangeUseCase> create(
      MembersInjector<RangeUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new RangeUseCaseFactory(membersInjector, gatewayProvider);
  }
}
