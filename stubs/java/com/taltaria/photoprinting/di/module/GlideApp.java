// Stand-in for the GlideApp that Glide's annotation processor generates for MyAppGlideModule (processor not run here): returns the app's GlideRequests.
package com.taltaria.photoprinting.di.module;

import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
