/*
 * Crops and scales a source bitmap into an output bitmap of a set size, as a Glide bitmap
 * transformation. The constructor fixes the crop offsets, the zoom factor and the size the offsets
 * were measured against. transform scales the source so it covers the output, multiplies that by
 * the zoom, shifts it by the offsets rescaled to the output size, and draws it into a pooled
 * bitmap. toString builds a string from the fields, and the cache key, equals and hashCode all
 * come from that string, so instances with equal fields share cached results.
 */
package com.taltaria.photoprinting.presentation.ui.view.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class CustomCropTransformation extends BitmapTransformation {

    private static final String TAG = "a";
    private final int rotationDegrees;
    private float width;
    private float height;
    private final float left;
    private final float top;
    private final float scale;
    private final int originalWidth;
    private final int originalHeight;

    public CustomCropTransformation(
        final int rotationDegrees,
        final float width,
        final float height,
        final int originalTransformationWidth,
        final int originalTransformationHeight,
        final float scale,
        final float left,
        final float top
    ) {
        super();
        this.rotationDegrees = rotationDegrees;
        this.width = width;
        this.height = height;
        this.originalWidth = originalTransformationWidth;
        this.originalHeight = originalTransformationHeight;
        // A zero scale is treated as 1, so the matrix never shrinks the image to nothing and the
        // offsets are not all multiplied away.
        this.scale = scale == 0 ? 1 : scale;
        this.left = left;
        this.top = top;
    }

    @Override
    protected Bitmap transform(
        final Context context,
        final BitmapPool pool,
        final Bitmap toTransform,
        final int outWidth,
        final int outHeight
    ) {
        // A zero size means "use the source bitmap's size"
        this.width = this.width == 0 ? toTransform.getWidth() : this.width;
        this.height = this.height == 0 ? toTransform.getHeight() : this.height;
        final Bitmap.Config config =
            toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The float size is truncated to whole pixels, so a width of 300.7 gives a 300-pixel
        // bitmap.
        final Bitmap result = pool.get((int) this.width, (int) this.height, config);
        // Marks the result as having alpha, so areas the scaled source does not cover can stay
        // transparent instead of being treated as opaque.
        result.setHasAlpha(true);

        final float initialWidth = toTransform.getWidth();
        final float initialHeight = toTransform.getHeight();
        // Takes the larger ratio so the source covers the output in both directions; for example,
        // a 1000x500 source into 400x400 gives max(0.4, 0.8) = 0.8, so the source becomes 800x400.
        final float initialScale = Math.max(this.width / initialWidth, this.height / initialHeight);

        // Maps crop offsets given for the original size onto the output size
        final float scaleRel =
            Math.max(this.width / (float) this.originalWidth, this.height / (float) this.originalHeight);

        final Matrix matrix = new Matrix();
        // Scaling about the origin comes first, so the translation that follows is in output
        // pixels.
        matrix.postScale(initialScale * this.scale, initialScale * this.scale, 0.0f, 0.0f);
        // For example, an original width of 800 and an output of 400 give scaleRel 0.5; with left
        // 100 and scale 2, the image shifts 100 pixels to the left.
        matrix.postTranslate(
            -this.left * this.scale * scaleRel,
            -this.top * this.scale * scaleRel
        );

        final Canvas canvas = new Canvas(result);

        canvas.drawBitmap(toTransform, matrix, null);
        return result;
    }

    @Override
    public String toString() {
        // Reports left and top negated and multiplied by scale; any change to a printed field
        // changes the cache key and equality.
        return
            "CustomCropTransformation(" +
                "rotationDegrees=" + rotationDegrees +
                ", width=" + width +
                ", height=" + height +
                ", left=" + -left * scale +
                ", top=" + -top * scale +
                ", scale=" + scale +
                "originalWidth=" + originalWidth +
                "originalHeight=" + originalHeight +
                ')';
    }

    @Override
    public void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
        messageDigest.update(toString().getBytes());
    }

    @Override
    public boolean equals(Object o) {
        // Compares printed strings, so float fields count as equal when they print the same.
        return o instanceof CustomCropTransformation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
