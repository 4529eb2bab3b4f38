/*
 * Rotates a bitmap by a fixed number of degrees, as a Glide transformation, and returns the input
 * unchanged for null or zero. equals and hashCode come from toString, while the disk cache key
 * uses the word "rotate" followed by the degrees.
 */
package com.taltaria.photoprinting.presentation.ui.view.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class RotateTransformation extends BitmapTransformation {

    private final Integer rotationDegrees;

    public RotateTransformation(final Integer rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public String toString() {
        return "RotateTransformation(rotationDegrees=" + rotationDegrees + ")";
    }

    @Override
    protected Bitmap transform(
        Context context,
        BitmapPool pool,
        Bitmap toTransform,
        int outWidth,
        int outHeight
    ) {
        // Null or zero skips the matrix and the new bitmap, and returns the same bitmap object.
        if (rotationDegrees == null || rotationDegrees == 0) {
            return toTransform;
        }

        final Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        // With a rotation matrix, createBitmap sizes the new bitmap to the rotated bounds, so a
        // 90-degree turn of a 400x300 source gives 300x400; false turns off filtering.
        return Bitmap.createBitmap(
            toTransform,
            0,
            0,
            toTransform.getWidth(),
            toTransform.getHeight(),
            matrix,
            false
        );
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("rotate" + rotationDegrees).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
