/*
 * Builds UserDetailsPresenter instances for dependency injection in two steps: constructor
 * arguments come from the CompletableRequest and SignUpFieldsRequest providers, then the supplied
 * members injector fills the remaining fields. Each get() call produces a fresh presenter, so this
 * factory itself caches nothing. The members injector passed in is normally the one created by
 * UserDetailsMembersInjector.create, which is how base-presenter fields reach the new object.
 */
package com.taltaria.photoprinting.presentation.ui.user_details;

import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.domain.usecase.auth.SignUpFieldsRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserDetailsPresenterFactory implements Factory<UserDetailsPresenter> {
  private final MembersInjector<UserDetailsPresenter> membersInjector;

  private final Provider<CompletableRequest> userRepositoryProvider;

  private final Provider<SignUpFieldsRequest> userPreferencesProvider;

  public UserDetailsPresenterFactory(
      MembersInjector<UserDetailsPresenter> membersInjector,
      Provider<CompletableRequest> userRepositoryProvider,
      Provider<SignUpFieldsRequest> userPreferencesProvider) {
    // These asserts only check arguments when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserDetailsPresenter get() {
    return newInstance();
  }

  /**
   * Each provider's get() is called once per new presenter, and member injection runs on the
   * constructed object before it is returned, so callers never see a presenter with uninjected
   * base fields.
   */
  public UserDetailsPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserDetailsPresenter(
            userRepositoryProvider.get(), userPreferencesProvider.get()));
  }

  public static Factory<UserDetailsPresenter> create(
      MembersInjector<UserDetailsPresenter> membersInjector,
      Provider<CompletableRequest> userRepositoryProvider,
      Provider<SignUpFieldsRequest> userPreferencesProvider) {
    return new UserDetailsPresenterFactory(
        membersInjector, userRepositoryProvider, userPreferencesProvider);
  }
}
