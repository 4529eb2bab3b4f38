/*
 * Builds PhotoByKeyUseCase objects for Dagger, one new instance per get. Each holds a
 * BasketRepository fetched from gatewayProvider and is passed through the members injector.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoByKeyUseCaseFactory implements Factory<PhotoByKeyUseCase> {
  private final MembersInjector<PhotoByKeyUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PhotoByKeyUseCaseFactory(
      MembersInjector<PhotoByKeyUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    // Null checks run only when Java assertions are enabled; otherwise a null provider or injector
    // fails only once get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PhotoByKeyUseCase get() {
    // The key is left at 0 here; callers set it afterwards.
    return MembersInjectors.injectMembers(membersInjector, new PhotoByKeyUseCase(gatewayProvider.get()));
  }

  public static Factory<PhotoByKeyUseCase> create(
      MembersInjector<PhotoByKeyUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PhotoByKeyUseCaseFactory(membersInjector, gatewayProvider);
  }
}
