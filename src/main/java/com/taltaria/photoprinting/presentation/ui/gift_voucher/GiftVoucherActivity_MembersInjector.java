/*
 * Fills a GiftVoucherActivity with its presenter and navigator. Each injection takes a fresh value
 * from the matching Provider. The presenter goes through the BaseActivity helper, and the
 * navigator through setNavigator.
 */
package com.taltaria.photoprinting.presentation.ui.gift_voucher;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GiftVoucherActivity_MembersInjector implements MembersInjector<GiftVoucherActivity> {
  private final Provider<GiftVoucherPresenter> presenterProvider;
  private final Provider<Navigator> routerProvider;

  public GiftVoucherActivity_MembersInjector(Provider<GiftVoucherPresenter> presenterProvider,
      Provider<Navigator> routerProvider) {
    // Both providers are checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<GiftVoucherActivity> create(
      Provider<GiftVoucherPresenter> presenterProvider, Provider<Navigator> routerProvider) {
    return new GiftVoucherActivity_MembersInjector(presenterProvider, routerProvider);
  }

  @Override
  public void injectMembers(GiftVoucherActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(GiftVoucherActivity instance) {
    // A null activity fails here with a clear message instead of inside the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(routerProvider.get());
  }
}
