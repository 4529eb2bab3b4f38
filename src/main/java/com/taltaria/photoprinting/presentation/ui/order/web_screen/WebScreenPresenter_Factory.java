/*
 * Builds a new WebScreenPresenter on each get call and runs the members injector on it before
 * returning it, so the base-presenter fields are set by the time the activity receives it.
 */
package com.taltaria.photoprinting.presentation.ui.order.web_screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory for WebScreenPresenter, which takes no constructor arguments.
 */
public final class WebScreenPresenter_Factory implements Factory<WebScreenPresenter> {
  private final MembersInjector<WebScreenPresenter> membersInjector;

  public WebScreenPresenter_Factory(MembersInjector<WebScreenPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public WebScreenPresenter get() {
    // Each call returns a fresh instance; this factory caches nothing.
    return MembersInjectors.injectMembers(membersInjector, new WebScreenPresenter());
  }

  public static Factory<WebScreenPresenter> create(MembersInjector<WebScreenPresenter> membersInjector) {
    return new WebScreenPresenter_Factory(membersInjector);
  }
}
