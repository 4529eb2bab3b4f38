/*
 * Fills a MoreInfoActivity's injected members from two providers: first the presenter, through the
 * base activity's injection helper, and then the navigator, through setNavigator. The providers
 * are kept for the injector's lifetime and queried on each injectMembers call.
 */
package com.taltaria.photoprinting.presentation.ui.more_info;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreInfoActivity_MembersInjector implements MembersInjector<MoreInfoActivity> {
  private final Provider<MoreInfoPresenter> presenterProvider;

  private final Provider<Navigator> dependencyProvider;

  public MoreInfoActivity_MembersInjector(
      Provider<MoreInfoPresenter> presenterProvider, Provider<Navigator> dependencyProvider) {
    // Assertions only run when they are enabled in the JVM, so these null checks may be skipped.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<MoreInfoActivity> create(
      Provider<MoreInfoPresenter> presenterProvider, Provider<Navigator> dependencyProvider) {
    return new MoreInfoActivity_MembersInjector(presenterProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(MoreInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // One navigator is fetched per injection.
    instance.setNavigator(dependencyProvider.get());
  }
}
