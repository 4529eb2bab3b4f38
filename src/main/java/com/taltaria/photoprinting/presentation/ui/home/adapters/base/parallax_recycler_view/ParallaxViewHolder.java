package com.taltaria.photoprinting.presentation.ui.home.adapters.base.parallax_recycler_view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of a {@link ParallaxRecyclerView} row; its image view (id from getImageViewId) must be
 * a {@link ParallaxImageView}.
 */
public abstract class ParallaxViewHolder extends RecyclerView.ViewHolder {

    private final ParallaxImageView parallaxView;

    public ParallaxViewHolder(View itemView) {
        super(itemView);
        // getImageViewId runs from this constructor, before subclass fields are set, so it must
        // not depend on them; the id must name a ParallaxImageView in the row.
        parallaxView = itemView.findViewById(getImageViewId());
    }

    public abstract int getImageViewId();

    public ParallaxImageView getParallaxView() {
        return parallaxView;
    }

    public void animateImage() {
        parallaxView.translate();
    }
}
