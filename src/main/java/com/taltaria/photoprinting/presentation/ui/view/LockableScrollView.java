package com.taltaria.photoprinting.presentation.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableScrollView extends NestedScrollView {
	public LockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// true if we can scroll (not locked)
	// false if we cannot scroll (locked)
	private boolean mScrollable = true;

	public void setScrollingEnabled(boolean enabled) {
		mScrollable = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		// While locked, refusing ACTION_DOWN means no touch gesture starts in this view; other
		// actions still reach the superclass.
		case MotionEvent.ACTION_DOWN:
			// if we can scroll pass the event to the superclass
			return mScrollable && super.onTouchEvent(ev);
		default:
			return super.onTouchEvent(ev);
		}
	}

	/**
	 * While locked, this never intercepts, so children keep the whole gesture.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Don't do anything with intercepted touch events if
		// we are not scrollable
		return mScrollable && super.onInterceptTouchEvent(ev);
	}
}
