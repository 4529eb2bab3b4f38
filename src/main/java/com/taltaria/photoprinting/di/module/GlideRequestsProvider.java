/*
 * Static helpers that return Glide.with(...) for a FragmentActivity, Activity or Context, cast to
 * GlideRequests; the cast succeeds only when Glide's manager is a GlideRequests, and otherwise
 * throws ClassCastException.
 */
package com.taltaria.photoprinting.di.module;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideRequestsProvider {

    public static GlideRequests getGlideRequests(android.support.v4.app.FragmentActivity fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests getGlideRequests(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests getGlideRequests(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
