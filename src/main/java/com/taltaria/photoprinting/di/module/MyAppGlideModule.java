/*
 * Glide app module whose only customization raises Glide's log threshold, so messages less severe
 * than errors are dropped.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 6 is android.util.Log.ERROR
        builder.setLogLevel(6);
    }
}
