/*
 * Produces PhotoByIdUseCase instances. get creates a new one from a repository supplied by the
 * provider, then applies the members injector to it before returning it.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoByIdUseCaseFactory implements Factory<PhotoByIdUseCase> {
  private final MembersInjector<PhotoByIdUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PhotoByIdUseCaseFactory(
      MembersInjector<PhotoByIdUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PhotoByIdUseCase get() {
    // gatewayProvider is queried on every call, so whether separate use cases share a repository
    // depends on that provider's binding.
    return MembersInjectors.injectMembers(membersInjector, new PhotoByIdUseCase(gatewayProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface.
   */
  public static Factory<PhotoByIdUseCase> create(
      MembersInjector<PhotoByIdUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PhotoByIdUseCaseFactory(membersInjector, gatewayProvider);
  }
}
