/*
 * Creates SignInPresenter for Dagger. get() builds a presenter from the provider's value, runs the
 * members injector on it and returns it. create is a static shorthand for the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in;

import com.taltaria.photoprinting.domain.usecase.auth.SignInRequestTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SignInPresenterFactory implements Factory<SignInPresenter> {
  private final MembersInjector<SignInPresenter> membersInjector;

  private final Provider<SignInRequestTask> signInUseCaseProvider;

  public SignInPresenterFactory(
      MembersInjector<SignInPresenter> membersInjector,
      Provider<SignInRequestTask> signInUseCaseProvider) {
    // These are plain Java asserts, checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert signInUseCaseProvider != null;
    this.signInUseCaseProvider = signInUseCaseProvider;
  }

  @Override
  public SignInPresenter get() {
    // The presenter is constructed first, and its inherited fields are injected before it is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector, new SignInPresenter(signInUseCaseProvider.get()));
  }

  public static Factory<SignInPresenter> create(
      MembersInjector<SignInPresenter> membersInjector,
      Provider<SignInRequestTask> signInUseCaseProvider) {
    return new SignInPresenterFactory(membersInjector, signInUseCaseProvider);
  }
}
