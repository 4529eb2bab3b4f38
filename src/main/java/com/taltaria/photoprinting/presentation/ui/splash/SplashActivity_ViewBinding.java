/*
 * Binds the activity's root LinearLayout by id at construction and clears it in unbind. The target
 * reference is cleared first, so a second unbind throws instead of repeating.
 */
package com.taltaria.photoprinting.presentation.ui.splash;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class SplashActivity_ViewBinding implements Unbinder {

    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Throws at bind time if the id is absent or the view is not a LinearLayout.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootView = null;

    }
}
