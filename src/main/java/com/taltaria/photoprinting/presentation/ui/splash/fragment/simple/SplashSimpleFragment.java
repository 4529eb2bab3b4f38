/*
 * First splash fragment. It injects itself in initViews, and when the base class calls
 * restoreState it asks the navigator to show the loading fragment.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.simple;

import android.os.Bundle;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;
import com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading.SplashLoadingFragment;

public class SplashSimpleFragment extends BaseFragment<SplashSimplePresenter> implements SplashSimpleView {

    /**
     * Declares the BaseFragment return type and attaches no arguments.
     */
    public static BaseFragment newInstance() {
        return new SplashSimpleFragment();
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    /**
     * Nothing is read from the bundle; every call moves straight on to the loading fragment.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        showSplashLoading();
    }

    public void showSplashLoading() {
        getNavigator().showFragment(SplashLoadingFragment.newInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash_simple;
    }

}
