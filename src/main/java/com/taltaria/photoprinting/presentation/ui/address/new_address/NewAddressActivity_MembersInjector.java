/*
 * Fills a NewAddressActivity's injected members: the presenter goes in through the base activity's
 * shared injectPresenter helper, and a navigator taken from its provider is passed to
 * setNavigator. Both providers are fixed at construction and asked for a value on every
 * injectMembers call.
 */
package com.taltaria.photoprinting.presentation.ui.address.new_address;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewAddressActivity_MembersInjector implements MembersInjector<NewAddressActivity> {
  private final Provider<NewAddressPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public NewAddressActivity_MembersInjector(Provider<NewAddressPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    // Java assert runs only when assertions are enabled, so without them a null provider is
    // accepted here and fails later when injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NewAddressActivity> create(
      Provider<NewAddressPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new NewAddressActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(NewAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(navigatorProvider.get());
  }
}
