/*
 * Gives a UserFragment its presenter: injectMembers rejects a null fragment with
 * NullPointerException, then BaseViewMembersInjector.injectPresenterWith sets the presenter from
 * the stored UserPresenter provider.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseViewMembersInjector;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<UserPresenter> presenterProvider;

  public UserFragment_MembersInjector(Provider<UserPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call returns a new injector over the given provider.
   */
  public static MembersInjector<UserFragment> create(Provider<UserPresenter> presenterProvider) {
    return new UserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewMembersInjector.injectPresenterWith(instance, presenterProvider);
  }

}
