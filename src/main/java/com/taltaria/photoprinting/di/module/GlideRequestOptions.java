/*
 * Subclass of Glide's RequestOptions whose overrides only call the base method and cast the result
 * to GlideRequestOptions, so chained option calls keep this type and GlideRequestBuilder's
 * instanceof checks keep finding it. It adds no fields; every setting lives in the base class.
 */
package com.taltaria.photoprinting.di.module;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideRequestOptions sizeMultiplier(float f) {
        // This cast, and each one below, depends on the base method returning this object or one
        // of the same runtime class; anything else fails with ClassCastException.
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean f) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(f);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable f) {
        return (GlideRequestOptions) super.placeholder(f);
    }

    @Override
    public GlideRequestOptions placeholder(int id) {
        return (GlideRequestOptions) super.placeholder(id);
    }

    @Override
    public GlideRequestOptions error(int id) {
        return (GlideRequestOptions) super.error(id);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions override(int id) {
        return (GlideRequestOptions) super.override(id);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key format) {
        return (GlideRequestOptions) super.signature(format);
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public <T> GlideRequestOptions set(Option<T> option, T value) {
        // Generic setter for any Glide Option; T ties the value type to the option, so a
        // mismatched value does not compile.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
        // Sets the resource class to decode, such as Bitmap.
        return (GlideRequestOptions) super.decode(clazz);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        // The downsample strategy decides how a large source image is reduced while decoding.
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        // Optional variants skip resource types they cannot transform, where centerCrop() would
        // raise an error for such a type.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * Downscales to fit inside the target, keeping the aspect ratio, and leaves smaller images at
     * their own size.
     */
    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions apply(RequestOptions o) {
        // Copies the settings of o onto these options; GlideRequestBuilder and GlideRequests use
        // new GlideRequestOptions().apply(...) to turn a plain RequestOptions into this type.
        return (GlideRequestOptions) super.apply(o);
    }

    @Override
    public GlideRequestOptions lock() {
        // After lock(), later changes are refused unless autoClone() has been called, which makes
        // each change act on a copy; keep the returned object rather than the receiver.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }
}
