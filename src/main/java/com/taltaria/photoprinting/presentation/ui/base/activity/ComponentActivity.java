/*
 * Adds a toolbar to BaseActivity's set-up. After the base class has laid out, bound and injected
 * the screen, it installs the subclass's toolbar and, if one is given, a navigation icon.
 */
package com.taltaria.photoprinting.presentation.ui.base.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;

/**
 * A screen that hosts fragments under a toolbar with its own navigation icon.
 */
public abstract class ComponentActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getToolbar(), getNavigationIconRes());
    }

    protected abstract Toolbar getToolbar();

    protected int getNavigationIconRes() {
        // 0 keeps the toolbar's own icon, because setupToolbar skips setting the icon when it gets
        // 0.
        return 0;
    }
}
