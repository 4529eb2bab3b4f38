/*
 * Completes a UserPresenter after construction by setting the field it inherits from
 * BasePresenter: injectMembers throws NullPointerException for a null presenter, otherwise it
 * passes the stored TranslationCache provider to
 * BasePresenter_MembersInjector.injectPresenterField. UserPresenter_Factory runs a MembersInjector
 * of this type right after calling the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<TranslationCache> dependencyProvider;

  public UserPresenter_MembersInjector(Provider<TranslationCache> dependencyProvider) {
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Each call returns a new injector over the given provider.
   */
  public static MembersInjector<UserPresenter> create(Provider<TranslationCache> dependencyProvider) {
    return new UserPresenter_MembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, dependencyProvider);
  }

}
