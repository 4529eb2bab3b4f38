package com.taltaria.photoprinting.presentation.ui.base.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

/**
 * A screen with a toolbar and a back button over a window background.
 */
public abstract class BaseWindowActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero id means the screen sets no window background of its own, so the theme's
        // background stays.
        if (getBackgroundResId() != 0) {
            getWindow().setBackgroundDrawableResource(getBackgroundResId());
        }
        setupToolbar(getToolbar(), 0);
        // getSupportActionBar can return null, and then no up arrow is shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Subclasses return their toolbar here; the default null hands setupToolbar no toolbar.
     */
    protected Toolbar getToolbar() {
        return null;
    }

    protected int getBackgroundResId() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result whose sign-in extra is true counts; a missing extra reads as false.
        if (resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("com.taltaria.photoprinting.extra_is_logged_in", false)) {
            onLoggedIn();
        }
    }

    /**
     * Called when a screen opened for a result (the side menu) reports that the user signed in.
     */
    protected void onLoggedIn() {
    }
}
