/*
 * Injects an existing ThankYouActivity. The presenter provider goes to the shared
 * BaseActivity_MembersInjector.injectPresenter, then one Navigator taken from its provider is
 * passed to the activity's showAddress method.
 */
package com.taltaria.photoprinting.presentation.ui.thank_you;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThankYouActivity_MembersInjector
    implements MembersInjector<ThankYouActivity> {
  private final Provider<ThankYouPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public ThankYouActivity_MembersInjector(
      Provider<ThankYouPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ThankYouActivity> create(
      Provider<ThankYouPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new ThankYouActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ThankYouActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter injection runs first, so the presenter field is already set when showAddress
    // receives the navigator.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.showAddress(navigatorProvider.get());
  }
}
