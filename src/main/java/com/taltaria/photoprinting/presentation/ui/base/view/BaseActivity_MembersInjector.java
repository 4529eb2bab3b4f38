/*
 * Sets a screen's presenter by writing BaseActivity's package-private field, which is why this
 * class lives in the same package. Each call asks the provider for one presenter.
 */
package com.taltaria.photoprinting.presentation.ui.base.view;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import javax.inject.Provider;

/**
 * Sets the presenter of an activity.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    @SuppressWarnings("unchecked")
    public static void injectPresenter(BaseActivity instance, Provider<? extends BasePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
