/*
 * Dagger factory for PagedPhotoUseCase. get asks gatewayProvider for a BasketRepository, wraps it
 * in a new use case, applies the members injector, and returns the result; no instance is reused.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PagedPhotoUseCaseFactory implements Factory<PagedPhotoUseCase> {
  private final MembersInjector<PagedPhotoUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PagedPhotoUseCaseFactory(
      MembersInjector<PagedPhotoUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PagedPhotoUseCase get() {
    // The returned use case has no photos and page 0 until setPhotos is called on it.
    return MembersInjectors.injectMembers(membersInjector, new PagedPhotoUseCase(gatewayProvider.get()));
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static Factory<PagedPhotoUseCase> create(
      MembersInjector<PagedPhotoUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PagedPhotoUseCaseFactory(membersInjector, gatewayProvider);
  }
}
