/*
 * Injects a PhotoEditorActivity in two steps. First the presenter provider goes to
 * BaseActivity_MembersInjector, then a Navigator taken from the second provider is handed to the
 * activity's showAddress method. A null activity is rejected before either step runs.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoEditorActivity_MembersInjector implements MembersInjector<PhotoEditorActivity> {
  private final Provider<PhotoEditorPresenter> presenterProvider;

  private final Provider<Navigator> analyticsProvider;

  /**
   * Both asserts are checked only when assertions are enabled; otherwise null providers are stored
   * as given.
   */
  public PhotoEditorActivity_MembersInjector(Provider<PhotoEditorPresenter> presenterProvider, Provider<Navigator> analyticsProvider) {  
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert analyticsProvider != null;
      this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PhotoEditorActivity> create(Provider<PhotoEditorPresenter> presenterProvider, Provider<Navigator> analyticsProvider) {  
      return new PhotoEditorActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PhotoEditorActivity instance) {  
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // get is called once per injection, so each activity receives whatever Navigator the provider
    // returns at that moment.
    instance.showAddress(analyticsProvider.get());

  }

}
