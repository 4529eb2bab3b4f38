package com.taltaria.photoprinting.presentation.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the given spacing, in pixels, below every item and above the first one.
 */
public class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration2(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only position 0 gets top spacing, so neighbours are separated by one spacing, not two. A
        // view with no adapter position (−1) gets none.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? spacing : 0;
        outRect.bottom = spacing;
    }
}
