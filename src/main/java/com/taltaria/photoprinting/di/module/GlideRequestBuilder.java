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
 * Request builder whose option setters always leave the options field b as a GlideRequestOptions,
 * so later casts succeed.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object o) {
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
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(v);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    /**
     * Package-private; instances come from GlideRequests.as, which passes the manager's Glide and
     * context.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * All setters below share one pattern: if the current options are already GlideRequestOptions
     * they are changed directly. Otherwise b is first copied into a new GlideRequestOptions, so
     * earlier settings are kept, and the copy is changed. The builder is returned for chaining.
     */
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).diskCacheStrategy(strategy);
        } else {
            b = new GlideRequestOptions().apply(b).diskCacheStrategy(strategy);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).a(drawable);
        } else {
            b = new GlideRequestOptions().apply(b).a(drawable);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> placeholder(int id) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).a(id);
        } else {
            b = new GlideRequestOptions().apply(b).a(id);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> error(int id) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).b(id);
        } else {
            b = new GlideRequestOptions().apply(b).b(id);
        }
        return this;
    }

    /**
     * The parameter shadows the field, so the field must be reached through this.b here.
     */
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean b) {
        if (a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) a()).b(b);
        } else {
            this.b = new GlideRequestOptions().apply(this.b).b(b);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).override(width, height);
        } else {
            b = new GlideRequestOptions().apply(b).override(width, height);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> timeout(int id) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).c(id);
        } else {
            b = new GlideRequestOptions().apply(b).c(id);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> decodeFormat(DecodeFormat format) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).format(format);
        } else {
            b = new GlideRequestOptions().apply(b).format(format);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).e();
        } else {
            b = new GlideRequestOptions().apply(b).e();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> centerCrop() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).g();
        } else {
            b = new GlideRequestOptions().apply(b).g();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> circleCrop() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).i();
        } else {
            b = new GlideRequestOptions().apply(b).i();
        }
        return this;
    }
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> strategy) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).a(strategy);
        } else {
            b = new GlideRequestOptions().apply(b).a(strategy);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> fitCenter() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).j();
        } else {
            b = new GlideRequestOptions().apply(b).j();
        }
        return this;
    }

    @Override
    public Object clone() {
        // Copies through b(), keeping the generic builder type; callers must cast the Object
        // result.
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }
}
