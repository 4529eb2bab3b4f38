/*
 * Like ComponentActivity, installs a toolbar with an optional navigation icon after the base
 * set-up. It also fixes initViews() to call injectComponent(), which subclasses override to do
 * their injection.
 */
package com.taltaria.photoprinting.presentation.ui.base.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

/**
 * A screen whose toolbar comes with its own navigation icon.
 */
public abstract class BaseStatusBarActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getToolbar(), getNavigationIcon());
    }

    @Override
    protected void initViews() {
        injectComponent();
    }

    /**
     * Empty by default, so a subclass that does not override it gets no presenter.
     */
    protected void injectComponent() {
    }

    protected abstract Toolbar getToolbar();

    protected int getNavigationIcon() {
        return 0;
    }
}
