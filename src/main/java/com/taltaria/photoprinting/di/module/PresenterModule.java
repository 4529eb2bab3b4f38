/*
 * Holds the BaseActivity passed at construction and exposes it through getView; providePresenter
 * wraps the activity given as its argument, not the stored field, in a new ActivityNavigator
 * returned as a Navigator.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.presentation.navigation.ActivityNavigator;
import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;

public class PresenterModule {

    private BaseActivity view;

    public PresenterModule(BaseActivity view) {
        this.view = view;
    }

    BaseActivity getView() {
        return view;
    }

    Navigator providePresenter(BaseActivity activity) {
        return new ActivityNavigator(activity);
    }
}
