/*
 * RequestManager subclass whose builders are GlideRequestBuilder. as() is the only place here that
 * constructs builders, and asBitmap, asDrawable and load cast the base results, which holds as
 * long as the base builds them through as(). setRequestOptions stores any options it receives as
 * GlideRequestOptions, so the builder's instanceof checks find the subclass.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide,
                         com.bumptech.glide.manager.Lifecycle requestTracker,
                         com.bumptech.glide.manager.RequestManagerTreeNode lifecycle,
                         Context context) {
        super(glide, requestTracker, lifecycle, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager; the builder gets this
        // manager so requests are tracked by it.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Example: a plain RequestOptions carrying centerCrop is turned into a
            // GlideRequestOptions with the same centerCrop before it is stored.
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
