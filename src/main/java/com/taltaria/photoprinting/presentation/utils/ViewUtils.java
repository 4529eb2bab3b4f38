/*
 * Static layout helpers. They read the system status bar and action bar heights in pixels, convert
 * dp to pixels, scroll a child into view after a delay, and check for hardware menu and back keys.
 */
package com.taltaria.photoprinting.presentation.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public final class ViewUtils {
    public static int getStatusBarHeight(final Context context) {
        final Resources resources = context.getResources();

        // Looks up the platform dimension by name; getIdentifier returns 0 when the dimension does
        // not exist, and the method then reports a height of 0.
        final int statusBarHeight = resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        );

        if (statusBarHeight > 0) {
            return resources.getDimensionPixelSize(statusBarHeight);
        }

        return 0;
    }

    public static int getActionBarSize(final Context context) {
        final TypedValue tv = new TypedValue();

        // A true result means the theme defines actionBarSize; its complex dimension value is then
        // turned into pixels with the display metrics, and 0 is returned otherwise.
        if (context.getTheme().resolveAttribute(
            android.R.attr.actionBarSize,
            tv,
            true
        )) {
            return TypedValue.complexToDimensionPixelSize(
                tv.data,
                context.getResources().getDisplayMetrics()
            );
        }

        return 0;
    }

    public static float dpToPixels(final Context context, final float dp) {
        // Uses the density of the system resources, not the context's; for example, 16 dp at
        // density 2.75 gives 44 pixels, with the fraction dropped before the value comes back as a
        // float.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        final int pixels = (int)(dp * metrics.density);
        return pixels;
    }

    public static void scrollChildIntoView(
        final ScrollView scrollView,
        final View layout,
        final View child
    )
    {
        // Posts the work to run 250 ms later on the scroll view's queue, so the child's bounds are
        // read then and not at call time.
        scrollView.postDelayed(() -> ensureChildVisible(child, scrollView, layout), 250);
    }

    private static void ensureChildVisible(
        final View child,
        final ScrollView scrollView,
        final View layout
    ) {
        final Rect hitRect = new Rect();
        // getHitRect gives the child's bounds in its parent's coordinates, and the rect is passed
        // on as relative to layout, so child is expected to sit directly inside layout.
        child.getHitRect(hitRect);
        scrollView.requestChildRectangleOnScreen(layout, hitRect, false);
    }

    public static boolean hasNoHardwareKeys(final Context context) {
        final boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        final boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when the device has neither a permanent menu key nor a back key.
        return !hasMenuKey && !hasBackKey;
    }

}
