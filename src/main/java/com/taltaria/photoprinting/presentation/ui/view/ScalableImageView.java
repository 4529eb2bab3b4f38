/*
 * Pinch and drag gestures change one shared state, the zoom and the crop offset. Every change goes
 * through applyTransform, which clamps the offset so the crop stays on the image and rebuilds the
 * drawn matrix from the stored base. Until setTransform has been called once, touches go to the
 * default handling. After that every touch is consumed, and the listener hears of each gesture's
 * start and end. Set the base image matrix and the crop bounds before setTransform, since both
 * feed the clamp and the matrix.
 */
package com.taltaria.photoprinting.presentation.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view for cropping: the image keeps covering a fixed crop rectangle while the user zooms
 * (pinch) and pans (drag) it. The base image matrix, set before setTransform, places the image's
 * top-left corner on the crop's top-left corner at scale 1. getTransitionX/Y give the crop's
 * offset inside the image in base (scale 1) pixels, getScaleFactor the zoom.
 */
public class ScalableImageView extends AppCompatImageView {

    public interface ActionListener {
        void onTransformStarted();

        void onTransformFinished();
    }

    private static final float MAX_SCALE = 5f;

    /**
     * drawMatrix is rebuilt from this on every change, so a zoom never compounds on a matrix that
     * is already zoomed.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final Rect cropBounds = new Rect();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;
    private ActionListener actionListener;
    /**
     * False until setTransform, so touches that arrive before the initial zoom and offset are
     * known fall through to super.
     */
    private boolean ready;
    /**
     * zoom keeps this between 1 and MAX_SCALE; setTransform stores its argument as given.
     */
    private float scaleFactor = 1f;
    private float transitionX;
    private float transitionY;

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are screen pixels, and dividing by the zoom turns them into
                // base pixels: a 30 px drag at zoom 3 moves the offset by 10. distanceX is the old
                // position minus the new one, so dragging left raises the offset and shows more of
                // the image's right side.
                transitionX += distanceX / scaleFactor;
                transitionY += distanceY / scaleFactor;
                applyTransform();
                return true;
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCropBounds(int left, int top, int right, int bottom) {
        cropBounds.set(left, top, right, bottom);
    }

    /**
     * Keeps the matrix set from outside as the base: until the view is laid out getImageMatrix
     * gives the identity instead.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        baseMatrix.set(matrix);
        super.setImageMatrix(matrix);
    }

    /**
     * Takes the image matrix last set as the base and applies the given zoom and crop offset.
     */
    public void setTransform(float scaleFactor, float transitionX, float transitionY) {
        this.scaleFactor = scaleFactor;
        this.transitionX = transitionX;
        this.transitionY = transitionY;
        ready = true;
        applyTransform();
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public float getTransitionX() {
        return transitionX;
    }

    public float getTransitionY() {
        return transitionY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ready) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && actionListener != null) {
            actionListener.onTransformStarted();
        }
        scaleDetector.onTouchEvent(event);
        // Panning is skipped while a pinch is in progress, so two moving fingers are not also read
        // as a drag.
        if (!scaleDetector.isInProgress()) {
            panDetector.onTouchEvent(event);
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && actionListener != null) {
            actionListener.onTransformFinished();
        }
        return true;
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Keeps the image point under the focus fixed. That point is found in base pixels at the
        // old zoom, and the offset is then recomputed so the point sits under the same focus at
        // the new zoom. Example: crop left 0, offset 0, zoom 1, focus x 100 and factor 2 give
        // point 100, zoom 2 and offset 100 − 100/2 = 50.
        float focusInImageX = transitionX + (focusX - cropBounds.left) / scaleFactor;
        float focusInImageY = transitionY + (focusY - cropBounds.top) / scaleFactor;
        // A factor that would leave 1 to 5 is cut at the edge of that range, and the focus point
        // still stays put for the reduced change.
        scaleFactor = Math.max(1f, Math.min(MAX_SCALE, scaleFactor * factor));
        transitionX = focusInImageX - (focusX - cropBounds.left) / scaleFactor;
        transitionY = focusInImageY - (focusY - cropBounds.top) / scaleFactor;
        applyTransform();
    }

    private void applyTransform() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            float[] values = new float[9];
            baseMatrix.getValues(values);
            // Image size after the base matrix's scale: the base-pixel space the offset is
            // measured in.
            float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
            float imageHeight = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
            // The offset may reach the image size minus the crop size seen at this zoom. A 1000 px
            // wide image with a 400 px crop at zoom 2 allows 0 to 800.
            transitionX = clamp(transitionX, imageWidth - cropBounds.width() / scaleFactor);
            transitionY = clamp(transitionY, imageHeight - cropBounds.height() / scaleFactor);
        }
        drawMatrix.set(baseMatrix);
        // Scaling about the crop's top-left keeps offset 0 on the crop corner. The translate then
        // moves by the offset in screen pixels, which is base pixels times the zoom.
        drawMatrix.postScale(scaleFactor, scaleFactor, cropBounds.left, cropBounds.top);
        drawMatrix.postTranslate(-transitionX * scaleFactor, -transitionY * scaleFactor);
        super.setImageMatrix(drawMatrix);
    }

    private static float clamp(float value, float max) {
        // The upper bound is floored at 0 first, so a crop larger than the image pins the offset
        // to 0 instead of giving a negative one.
        return Math.max(0f, Math.min(value, Math.max(0f, max)));
    }
}
