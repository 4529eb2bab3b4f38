/*
 * Keeps the BaseFragment given to the constructor in a final field and exposes no methods.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;

public class ViewModule {
    private final BaseFragment view;

    public ViewModule(BaseFragment view) {
        this.view = view;
    }
}
