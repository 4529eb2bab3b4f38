/*
 * Exposes the BaseActivity that a PresenterModule returns from getView as a Factory. getView is
 * called again on each provide, and a null view is turned into a NullPointerException with the
 * message below; create wraps the constructor for callers that want a typed Factory.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityFactory implements Factory {
  private final PresenterModule presenterModule;

  public BaseActivityFactory(PresenterModule presenterModule) {
    assert presenterModule != null;
    this.presenterModule = presenterModule;
  }

  @Override
  public Object get() {
    return provide();
  }

  public BaseActivity provide() {
    return Preconditions.checkNotNull(
        presenterModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivity> create(PresenterModule presenterModule) {
    return new BaseActivityFactory(presenterModule);
  }
}
