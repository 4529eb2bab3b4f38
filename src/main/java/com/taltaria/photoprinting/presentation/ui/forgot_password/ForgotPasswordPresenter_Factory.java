/*
 * Builds a ForgotPasswordPresenter on each get call. It passes the presenter a ValueRequest from
 * repositoryProvider and then runs the members injector on it before returning it.
 */
package com.taltaria.photoprinting.presentation.ui.forgot_password;

import com.taltaria.photoprinting.domain.usecase.auth.ValueRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final MembersInjector<ForgotPasswordPresenter> membersInjector;

  private final Provider<ValueRequest> repositoryProvider;

  public ForgotPasswordPresenter_Factory(

      MembersInjector<ForgotPasswordPresenter> membersInjector,
      Provider<ValueRequest> repositoryProvider) {
    // Enforced only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Each call creates a new presenter and a newly provided ValueRequest, with nothing cached;
    // member injection finishes before the caller gets the instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ForgotPasswordPresenter(repositoryProvider.get()));
  }

  public static Factory<ForgotPasswordPresenter> create(
      MembersInjector<ForgotPasswordPresenter> membersInjector,
      Provider<ValueRequest> repositoryProvider) {
    return new ForgotPasswordPresenter_Factory(membersInjector, repositoryProvider);
  }
}
