/*
 * Builds PackAlertPresenter instances: get creates a new presenter from the use case provider,
 * then runs the members injector on it before returning it. create and the constructor only store
 * the two providers.
 */
package com.taltaria.photoprinting.presentation.ui.pack_alert;

import com.taltaria.photoprinting.usecase.photo.PhotoByKeyUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PackAlertPresenter_Factory implements Factory<PackAlertPresenter> {
  private final MembersInjector<PackAlertPresenter> membersInjector;

  private final Provider<PhotoByKeyUseCase> useCaseProvider;

  public PackAlertPresenter_Factory(
      MembersInjector<PackAlertPresenter> membersInjector,
      Provider<PhotoByKeyUseCase> useCaseProvider) {
    // These asserts run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * There is no caching, so each call returns a separate presenter built with the use case the
   * provider returns at that call.
   */
  @Override
  public PackAlertPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PackAlertPresenter(useCaseProvider.get()));
  }

  public static Factory<PackAlertPresenter> create(
      MembersInjector<PackAlertPresenter> membersInjector,
      Provider<PhotoByKeyUseCase> useCaseProvider) {
    return new PackAlertPresenter_Factory(membersInjector, useCaseProvider);
  }
}
