/*
 * Creates PhotoSaveUseCase instances through Dagger's Factory interface. It constructs a new one
 * on each get with a repository from gatewayProvider and applies the members injector before
 * returning it.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoSaveUseCaseFactory implements Factory<PhotoSaveUseCase> {
  private final MembersInjector<PhotoSaveUseCase> membersInjector;

  private final Provider<BasketRepository> gatewayProvider;

  public PhotoSaveUseCaseFactory(
      MembersInjector<PhotoSaveUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PhotoSaveUseCase get() {
    // The item to save is unset on return, so setPhoto is needed before the task is built.
    return MembersInjectors.injectMembers(membersInjector, new PhotoSaveUseCase(gatewayProvider.get()));
  }

  /**
   * Returns a new factory typed as the Factory interface.
   */
  public static Factory<PhotoSaveUseCase> create(
      MembersInjector<PhotoSaveUseCase> membersInjector,
      Provider<BasketRepository> gatewayProvider) {
    return new PhotoSaveUseCaseFactory(membersInjector, gatewayProvider);
  }
}
