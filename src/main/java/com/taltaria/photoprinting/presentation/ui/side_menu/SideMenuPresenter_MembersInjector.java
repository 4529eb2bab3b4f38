/*
 * Fills the fields SideMenuPresenter inherits from BasePresenter. injectMembers rejects a null
 * instance and then delegates to BasePresenter_MembersInjector with the single TranslationCache
 * provider held here.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SideMenuPresenter_MembersInjector implements MembersInjector<SideMenuPresenter> {
  private final Provider<TranslationCache> navigatorProvider;

  public SideMenuPresenter_MembersInjector(Provider<TranslationCache> navigatorProvider) {
    // This is a plain Java assert, so it is checked only when assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SideMenuPresenter> create(Provider<TranslationCache> navigatorProvider) {
    return new SideMenuPresenter_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SideMenuPresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before any delegation
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, navigatorProvider);
  }
}
