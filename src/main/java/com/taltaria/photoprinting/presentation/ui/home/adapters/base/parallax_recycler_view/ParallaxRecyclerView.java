/*
 * Calls animateImage on every visible ParallaxViewHolder after each scroll and each layout, so the
 * images are placed on first display as well as while the list moves. Holders of other types are
 * skipped.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.base.parallax_recycler_view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal list whose {@link ParallaxViewHolder} images shift with the scroll position.
 */
public class ParallaxRecyclerView extends RecyclerView {

    public ParallaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                animateChildren();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Without this, the images would keep their first offset until the first scroll.
        animateChildren();
    }

    private void animateChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolder(child);
            if (holder instanceof ParallaxViewHolder) {
                ((ParallaxViewHolder) holder).animateImage();
            }
        }
    }
}
