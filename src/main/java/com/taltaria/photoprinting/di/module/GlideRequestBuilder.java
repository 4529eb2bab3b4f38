/*
 * Narrows Glide's RequestBuilder so chained calls keep returning this subclass, and puts option
 * setters directly on the builder. The load, thumbnail, apply and clone overrides only cast the
 * base result back. Each option setter follows one pattern: if the builder's mutable options are
 * already GlideRequestOptions it changes them in place, otherwise it copies the current
 * requestOptions into a new GlideRequestOptions, applies the change there and stores the copy in
 * requestOptions. GlideRequests.as() constructs instances through the package-private constructor.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * TranscodeType is the resource type the request produces, such as Bitmap or Drawable as chosen
 * through GlideRequests.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object o) {
        // The cast relies on super.load returning this builder or an object of the same runtime
        // class; any other type would throw ClassCastException here.
        return (GlideRequestBuilder<TranscodeType>) super.load(o);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String s) {
        return (GlideRequestBuilder<TranscodeType>) super.load(s);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer id) {
        return (GlideRequestBuilder<TranscodeType>) super.load(id);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(float v) {
        // Glide also loads a thumbnail at this fraction of the target size; e.g. 0.25 on a 400x400
        // target first loads a 100x100 version.
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(v);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        // getMutableOptions() yields the options object this builder may change; when it is
        // already a GlideRequestOptions the setter is called on it directly.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            // Example: a builder still holding a plain RequestOptions gets a new
            // GlideRequestOptions with all current settings applied, then the strategy; the next
            // option call on this builder takes the first branch.
            requestOptions = new GlideRequestOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    /**
     * The drawable is shown while the load is in progress.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).placeholder(drawable);
        }
        return this;
    }

    /**
     * Resource-id form: the id names a drawable resource shown while loading.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int id) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).placeholder(id);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).placeholder(id);
        }
        return this;
    }

    /**
     * The drawable resource with this id is shown when the load fails.
     */
    public GlideRequestBuilder<TranscodeType> error(int id) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).error(id);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).error(id);
        }
        return this;
    }

    /**
     * true makes this request bypass Glide's memory cache; disk caching is set separately through
     * diskCacheStrategy.
     */
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean b) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).skipMemoryCache(b);
        } else {
            this.requestOptions = new GlideRequestOptions().apply(this.requestOptions).skipMemoryCache(b);
        }
        return this;
    }

    /**
     * Fixes the decode size in pixels instead of taking the target view's size; e.g. override(200,
     * 300) decodes to fit 200x300.
     */
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }

    /**
     * The single-value form uses the same number for width and height, so override(150) acts like
     * override(150, 150).
     */
    public GlideRequestBuilder<TranscodeType> override(int id) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).override(id);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).override(id);
        }
        return this;
    }

    /**
     * DecodeFormat selects the bitmap configuration used when decoding, such as ARGB_8888 or
     * RGB_565.
     */
    public GlideRequestBuilder<TranscodeType> format(DecodeFormat format) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).format(format);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).format(format);
        }
        return this;
    }

    /**
     * Turns off the transition animation when the loaded resource is shown.
     */
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).centerCrop();
        }
        return this;
    }

    /**
     * Each transformation call replaces the previous one instead of stacking, so centerCrop()
     * followed by circleCrop() keeps only the circle crop.
     */
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).circleCrop();
        }
        return this;
    }
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> strategy) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).transform(strategy);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).transform(strategy);
        }
        return this;
    }

    /**
     * Scales the image to fit inside the target while keeping its aspect ratio.
     */
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }

    /**
     * Glide rejects values outside 0 to 1 with IllegalArgumentException; e.g. 0.5 loads at half
     * the target width and height.
     */
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float value) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).sizeMultiplier(value);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).sizeMultiplier(value);
        }
        return this;
    }
}
