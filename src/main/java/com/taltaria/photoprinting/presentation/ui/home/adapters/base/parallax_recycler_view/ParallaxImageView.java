/*
 * Scales the image to cover the view. With parallax on, the image is enlarged by a further fifth,
 * so some width sticks out. translate turns the view's on-screen position into an offset from -1
 * to 1, and updateMatrix turns that offset into a shift to the left. The matrix is rebuilt
 * whenever the drawable, the size, the parallax flag or the offset changes.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.base.parallax_recycler_view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image that fills its bounds with some width to spare and, while parallax is on, slides that spare
 * width with the view's horizontal position on the screen.
 */
public class ParallaxImageView extends AppCompatImageView {

    private static final float PARALLAX_SCALE = 1.2f;

    /**
     * Both must be set by the caller; until displayWidth is positive, translate does nothing and
     * the last offset stays.
     */
    private int displayWidth;
    private int cardPadding;
    private boolean parallaxEnabled = true;
    private float offset;
    private final int[] location = new int[2];

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The matrix scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public void setCardPadding(int cardPadding) {
        this.cardPadding = cardPadding;
    }

    public void setParallaxEnabled(boolean parallaxEnabled) {
        this.parallaxEnabled = parallaxEnabled;
        updateMatrix();
    }

    public void reset() {
        offset = 0;
        updateMatrix();
    }

    public void translate() {
        if (!parallaxEnabled || displayWidth <= 0 || getWidth() == 0) {
            return;
        }
        getLocationOnScreen(location);
        float center = location[0] - cardPadding + getWidth() / 2f;
        // The view's center relative to the middle of the display, divided by the display width
        // and clamped. A display of 1000 and a view at 600 with width 400 and no padding give
        // center 800 and offset 0.3.
        offset = Math.max(-1f, Math.min(1f, (center - displayWidth / 2f) / displayWidth));
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Until the view is measured and the drawable has a size, there is no matrix to build;
        // onSizeChanged calls again later.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // Cover scale: a 1000x500 image in a 400x300 view gives max(0.4, 0.6) = 0.6. With parallax
        // that becomes 0.72, so the image is 720 wide with 320 to spare.
        float scale = Math.max(viewWidth / width, viewHeight / height) * (parallaxEnabled ? PARALLAX_SCALE : 1f);
        float spareX = width * scale - viewWidth;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Offset -1 puts the image's left edge at the view's left, 0 centers it, and 1 shifts it
        // by all the spare width. Offset 0.3 with 320 spare gives -208. Vertically the image is
        // centered, -30 in the same example.
        matrix.postTranslate(-spareX / 2f * (1f + offset), (viewHeight - height * scale) / 2f);
        setImageMatrix(matrix);
    }
}
