/*
 * Supplies a Navigator by taking a BaseActivity from its provider and passing it to
 * PresenterModule.providePresenter. The Navigator is built for whichever activity that provider
 * yields at call time. Each get() repeats both steps, and a null Navigator raises a
 * NullPointerException.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<Navigator> {
  private final PresenterModule module;


  /**
   * Queried on every get() and never stored by this factory.
   */
  private final Provider<BaseActivity> viewProvider;


  @Override
  public Navigator get() {
    return providePresenter();
  }

  public PresenterFactory(PresenterModule module, Provider<BaseActivity> viewProvider) {  
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public Navigator providePresenter() {  
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(PresenterModule module, Provider<BaseActivity> viewProvider) {  
    return new PresenterFactory(module, viewProvider);
  }

  
}
