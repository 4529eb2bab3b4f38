/*
 * Clips the image view's normal drawing to a circle centred in the view, with a radius of half the
 * shorter side. After setChecked(true) the clip shrinks by two ring widths, and a 2 dp aquamarine
 * ring is stroked at the edge.
 */
package com.taltaria.photoprinting.presentation.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.taltaria.photoprinting.R;

/**
 * Image view drawn inside a circle; while checked it is drawn smaller, inside a ring.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.aquamarine));
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float stroke = ringPaint.getStrokeWidth();
        clipPath.reset();
        // Example: a 100×80 px view at density 2 gives radius 40 and stroke 4, so a checked image
        // is clipped to radius 32.
        clipPath.addCircle(cx, cy, checked ? radius - 2 * stroke : radius, Path.Direction.CW);
        // Saved and restored around super.onDraw so the clip limits only the image, not the ring
        // drawn after it.
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
        if (checked) {
            // The stroke is centred on the path, so radius minus half a stroke puts the ring's
            // outer edge on the radius: 36 to 40 in the example, leaving a 4 px gap around the
            // image.
            canvas.drawCircle(cx, cy, radius - stroke / 2, ringPaint);
        }
    }
}
