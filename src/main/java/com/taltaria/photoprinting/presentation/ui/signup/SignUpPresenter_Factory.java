/*
 * Builds SignUpPresenter instances for Dagger. get creates a new presenter around a use case taken
 * from useCaseProvider, then lets the members injector fill its injected fields before returning
 * it. Each get call therefore yields a fresh presenter and asks the provider for a use case again.
 */
package com.taltaria.photoprinting.presentation.ui.signup;

import com.taltaria.photoprinting.domain.usecase.auth.SignUpRequestTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {

  private final MembersInjector<SignUpPresenter> membersInjector;

  private final Provider<SignUpRequestTask> useCaseProvider;

  public SignUpPresenter_Factory(
      MembersInjector<SignUpPresenter> membersInjector,
      Provider<SignUpRequestTask> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> membersInjector,
      Provider<SignUpRequestTask> useCaseProvider) {
    return new SignUpPresenter_Factory(membersInjector, useCaseProvider);
  }

  @Override
  public SignUpPresenter get() {
    // The constructor runs before member injection, so injected fields are not yet set inside it.
    return MembersInjectors.injectMembers(membersInjector, new SignUpPresenter(useCaseProvider.get()));
  }
}
