/*
 * Draws a bitmap as a card with a soft shadow, and when pack is on, as a stack of three cards with
 * the back two shifted right and up. Callers set layer padding and shadow elevation, then content
 * padding; onLayout turns these into three rectangles, and onDraw stretches the whole bitmap into
 * each one with a shadowed rectangle behind it. A bitmap comes from setBitmap directly or from
 * setDrawable, which converts any Drawable first. The view's padding is widened by the same
 * margins, so children sit over the front card.
 */
package com.taltaria.photoprinting.presentation.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomStackView extends FrameLayout {

    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When true, onDraw draws the two rear layers behind the content.
     */
    private boolean pack = false;

    private float shadowElevation = 0f;
    private float layerPadding = 0f;
    /**
     * Twice layerPadding, kept in step by setLayerPaddings; it is how far the back layer sits from
     * the content.
     */
    private float doubledLayerPadding = 0;

    private Bitmap bitmap;

    private Rect contentPadding = new Rect();
    private Rect containerRect = new Rect();
    private Rect bitmapRect = new Rect();
    private Rect sourceRect = new Rect();
    private Rect contentRect = new Rect();
    private Rect frontRect = new Rect(); // under content
    private Rect backRect = new Rect(); // under front

    public CustomStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void initPaints(Context context) {
        shadowPaint.setAntiAlias(true);
        // onDraw draws the stack, so it must run even when the view has no background.
        setWillNotDraw(false);
        // The shadow layer set in onDraw is drawn on rectangles, and a software layer makes the
        // framework render it with the software renderer.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The rectangles are rebuilt only when the bounds change, so padding or elevation set
        // afterwards take effect at the next bounds change. Example: shadowElevation 4,
        // layerPadding 5 and a 200 by 300 view give contentRect (14, 14, 186, 286), frontRect (19,
        // 9, 191, 281) and backRect (24, 4, 196, 276).
        if (changed) {
            containerRect.set(left, top, right, bottom);
            // Width and height are used, not left and top, because drawing happens in the view's
            // own coordinates starting at zero.
            contentRect.set(
                    (int) (shadowElevation + doubledLayerPadding),
                    (int) (shadowElevation + doubledLayerPadding),
                    (int) (containerRect.width() - shadowElevation - doubledLayerPadding),
                    (int) (containerRect.height() - shadowElevation - doubledLayerPadding)
            );
            // The back layer moves right and up by twice the layer padding; its top can drop below
            // zero if the elevation is smaller than that amount.
            backRect.set(
                    (int) (contentRect.left + doubledLayerPadding),
                    (int) (contentRect.top - doubledLayerPadding),
                    (int) (contentRect.right + doubledLayerPadding),
                    (int) (contentRect.bottom - doubledLayerPadding)
            );
            frontRect.set(
                    (int) (contentRect.left + layerPadding),
                    (int) (contentRect.top - layerPadding),
                    (int) (contentRect.right + layerPadding),
                    (int) (contentRect.bottom - layerPadding)
            );
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A recycled bitmap cannot be drawn, so it is skipped like a missing one.
        if (bitmap == null || bitmap.isRecycled())
            return;

        bitmapPaint.setColor(0xff808080);
        // The shadow is centred with no offset, so it spreads evenly by shadowElevation on every
        // side of each rectangle.
        shadowPaint.setShadowLayer(shadowElevation, 0f, 0f, 0x80000000);

        // Back layer first, then front, then content, so each later card paints over the one
        // behind it.
        if (pack) {
            canvas.drawRect(
                    backRect.left,
                    backRect.top,
                    backRect.right,
                    backRect.bottom,
                    shadowPaint
            );
            canvas.drawBitmap(bitmap, sourceRect, backRect, bitmapPaint);
            canvas.drawRect(
                    frontRect.left,
                    frontRect.top,
                    frontRect.right,
                    frontRect.bottom,
                    shadowPaint
            );
            canvas.drawBitmap(bitmap, sourceRect, frontRect, bitmapPaint);
        }
        canvas.drawRect(
                contentRect.left,
                contentRect.top,
                contentRect.right,
                contentRect.bottom,
                shadowPaint
        );
        canvas.drawBitmap(bitmap, sourceRect, contentRect, bitmapPaint);
    }

    /**
     * A null bitmap clears the field without asking for a redraw; onDraw skips drawing when it
     * next runs. requestLayout follows postInvalidate so the new image is also laid out again.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        updateSourceRect(bitmap);
        postInvalidate();
        requestLayout();
    }

    /**
     * The source rectangle always covers the full bitmap, so onDraw scales the entire image into
     * each target rectangle without cropping.
     */
    private void updateSourceRect(Bitmap bitmap) {
        if (this.bitmap == null) {
            return;
        }

        final int srcWidth = bitmap.getWidth();
        final int srcHeight = bitmap.getHeight();

        bitmapRect.set(0, 0, srcWidth, srcHeight);
        sourceRect.set(0, 0, bitmapRect.width(), bitmapRect.height());
    }

    /**
     * Each side is widened by the same margin as the content card's inset, so child views line up
     * inside the front card; call setLayerPaddings and setShadowElevation first, as the margin is
     * read from them now.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        contentPadding.set(
                (int) (left + doubledLayerPadding + shadowElevation),
                (int) (top + doubledLayerPadding + shadowElevation),
                (int) (right + doubledLayerPadding + shadowElevation),
                (int) (bottom + doubledLayerPadding + shadowElevation)
        );
        setPadding(this.contentPadding.left, this.contentPadding.top, this.contentPadding.right, this.contentPadding.bottom);
    }

    /**
     * Unboxing a null Float here throws NullPointerException.
     */
    public void setLayerPaddings(Float padding) {
        this.layerPadding = padding;
        doubledLayerPadding = padding * 2f;
    }

    public void setShadowElevation(float elevation) {
        shadowElevation = elevation;
    }
    public void setPack(boolean pack) {
        this.pack = pack;
        postInvalidate();
    }

    public void setDrawable(Drawable drawable) {
        setBitmap(drawableToBitmap(drawable));
    }

    /**
     * A BitmapDrawable that already holds a bitmap is returned as it is; any other drawable is
     * drawn into a new ARGB_8888 bitmap of its intrinsic size, or 1 by 1 when either dimension is
     * zero or unknown, as with a ColorDrawable.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // The colour is painted first, then the drawable draws over it.
        if (drawable instanceof ColorDrawable) {
            canvas.drawColor(((ColorDrawable) drawable).getColor());
        }
        drawable.draw(canvas);

        return bitmap;
    }

    public float getContentPaddingLeft() {
        return contentPadding.left;
    }

    public float getContentPaddingTop() {
        return contentPadding.top;
    }

    public float getContentPaddingBottom() {
        return contentPadding.bottom;
    }

    public float getContentPaddingRight() {
        return contentPadding.right;
    }

    /**
     * The distance from the view edge to the content card, the same amount setContentPadding adds
     * to every side.
     */
    public float getContentMargin() {
        return doubledLayerPadding + shadowElevation;
    }
}
