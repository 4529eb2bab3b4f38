/*
 * Provides ChangePasswordPresenter instances. Each get() builds a presenter from a use case
 * obtained from the provider, then runs member injection on it before returning it. Nothing is
 * cached, so every call creates a new presenter and fetches the use case again.
 */
package com.taltaria.photoprinting.presentation.ui.change_password;

import com.taltaria.photoprinting.domain.usecase.auth.ThreeValueRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> membersInjector;

  private final Provider<ThreeValueRequest> useCaseProvider;

  public ChangePasswordPresenter_Factory(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<ThreeValueRequest> useCaseProvider) {
      assert membersInjector != null;
    this.membersInjector = membersInjector;
      // Like the assert above, this only runs when assertions are enabled.
      assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
      // Fields are injected after construction, so the constructor cannot use anything that member
      // injection sets.
      return MembersInjectors.injectMembers(membersInjector, new ChangePasswordPresenter(useCaseProvider.get()));
  }

  public static Factory<ChangePasswordPresenter> create(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<ThreeValueRequest> useCaseProvider) {
      return new ChangePasswordPresenter_Factory(membersInjector, useCaseProvider);
  }
}
