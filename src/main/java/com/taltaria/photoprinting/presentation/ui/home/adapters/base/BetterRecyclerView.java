/*
 * Records where each touch starts. On a move, it checks whether the drag is mostly sideways before
 * this list takes it over.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Vertical RecyclerView that leaves mostly horizontal drags to the horizontal lists inside it.
 */
public class BetterRecyclerView extends RecyclerView {

    private final int touchSlop;
    /**
     * Touch-down position, kept between calls so each move is measured from it.
     */
    private float startX;
    private float startY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getScrollState() != SCROLL_STATE_DRAGGING) {
            float dx = Math.abs(e.getX() - startX);
            float dy = Math.abs(e.getY() - startY);
            // Moving past the slop sideways, and further sideways than down, leaves the gesture
            // with the child. For example, slop 16, dx 30 and dy 10 return false.
            if (dx > touchSlop && dx > dy) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
