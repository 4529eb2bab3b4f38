/*
 * Sets a fragment's presenter by writing BaseFragment's package-private field. injectPresenter and
 * injectPresenterWith do the same thing, and each call draws one presenter from the provider.
 */
package com.taltaria.photoprinting.presentation.ui.base.view;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import javax.inject.Provider;

/**
 * Sets the presenter of a fragment.
 */
public final class BaseViewMembersInjector {

    private BaseViewMembersInjector() {
    }

    @SuppressWarnings("unchecked")
    public static void injectPresenterWith(BaseFragment instance, Provider<? extends BasePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(BaseFragment instance, Provider<? extends BasePresenter> presenterProvider) {
        injectPresenterWith(instance, presenterProvider);
    }
}
