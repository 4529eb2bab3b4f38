/*
 * Supplies SignInFragment's presenter. injectMembers rejects null and then passes the instance and
 * the SignInPresenter provider to BaseViewMembersInjector, which performs the injection.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInPresenter> presenterProvider;

  public SignInFragment_MembersInjector(Provider<SignInPresenter> presenterProvider) {
    // This is a plain Java assert, checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<SignInPresenter> presenterProvider) {
    return new SignInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // A null instance is rejected with an explicit NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewMembersInjector.injectPresenterWith(instance, presenterProvider);
  }
}
