/*
 * Creates PhotoIdUseCase instances on demand. Each get pulls a BasketRepository from
 * gatewayProvider, constructs a new use case, applies the members injector and returns the result.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoIdUseCaseFactory implements Factory<PhotoIdUseCase> {
  private final MembersInjector<PhotoIdUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PhotoIdUseCaseFactory(
      MembersInjector<PhotoIdUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PhotoIdUseCase get() {
    // Nothing is cached, so two get calls yield two independent use cases, each with its own unset
    // id.
    return MembersInjectors.injectMembers(membersInjector, new PhotoIdUseCase(gatewayProvider.get()));
  }

  /**
   * Wraps the constructor behind the Factory type.
   */
  public static Factory<PhotoIdUseCase> create(
      MembersInjector<PhotoIdUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PhotoIdUseCaseFactory(membersInjector, gatewayProvider);
  }
}
