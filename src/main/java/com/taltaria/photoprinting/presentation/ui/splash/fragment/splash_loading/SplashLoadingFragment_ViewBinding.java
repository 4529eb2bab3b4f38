/*
 * Looks up the loading fragment's seven views by id at construction and assigns them to its
 * fields. unbind clears the stored target first and then every bound field, so a second unbind
 * throws IllegalStateException.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class SplashLoadingFragment_ViewBinding implements Unbinder {

    private SplashLoadingFragment target;

    public SplashLoadingFragment_ViewBinding(SplashLoadingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout missing
        // one of these ids fails at bind time rather than at first use.
        target.mLogoSuperImage = Utils.findRequiredViewAsType(source, R.id.image_logo_super, "field 'mLogoSuperImage'", ImageView.class);
        target.mLogoSImage = Utils.findRequiredViewAsType(source, R.id.image_logo_s, "field 'mLogoSImage'", ImageView.class);
        target.mLogoSnapsImage = Utils.findRequiredViewAsType(source, R.id.image_logo_snaps, "field 'mLogoSnapsImage'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mFullLogoLayout = Utils.findRequiredViewAsType(source, R.id.linear_full_logo, "field 'mFullLogoLayout'", LinearLayout.class);
        target.mVersionText = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'mVersionText'", TextView.class);
        target.mMessageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mMessageText'", TextView.class);
    }

    @Override
    public void unbind() {

        SplashLoadingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets the null check above catch a repeated
        // unbind.
        this.target = null;

        // After unbind the fragment holds no references to these views; any later access to them
        // sees null.
        target.mLogoSuperImage = null;
        target.mLogoSImage = null;
        target.mLogoSnapsImage = null;
        target.mProgressBar = null;
        target.mFullLogoLayout = null;
        target.mVersionText = null;
        target.mMessageText = null;
    }
}
