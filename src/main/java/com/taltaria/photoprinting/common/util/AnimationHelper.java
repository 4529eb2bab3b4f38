/*
 * Builds single view animations and plays several of them together as one AnimationSet on a view,
 * with a callback when the set ends. The factory methods return plain animations that
 * playAnimationSet combines. The set's duration and fill setting apply to the whole group, and a
 * private listener turns the set's end event into the caller's AnimationFinishListener call.
 */
package com.taltaria.photoprinting.common.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Animation helper class.
 *
 */
public final class AnimationHelper {

	public interface AnimationFinishListener {
		void onAnimationFinish();
	}

	/**
	 * Rotation pivots on the centre of the view itself, at half its width and half its height.
	 */
	public static Animation createRotateAnimation(float fromDegrees, float toDegrees) {
		return new RotateAnimation(fromDegrees, toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	}

	public static Animation createScaleAnimation(
			float fromX, float toX, float fromY, float toY) {
		return new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	}

	public static Animation createAlphaAnimation(float fromAlpha, float toAlpha) {
		return new AlphaAnimation(fromAlpha, toAlpha);
	}

	/**
	 * This constructor takes the deltas as absolute pixel offsets from the view's position.
	 */
	public static Animation createTranslateAnimation(
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
		return new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
	}

	/**
	 * Creates animation set and starts it on the target view.
	 */
	public static void playAnimationSet(View target, long duration,
			boolean fillAfter, AnimationFinishListener listener, Animation... animations) {

		// true makes every child share the set's interpolator, and the duration set below is
		// applied to each child too.
		AnimationSet set = new AnimationSet(true);
		for (Animation animation : animations) {
			set.addAnimation(animation);
		}

		set.setAnimationListener(
				new AnimationSetListener(set.getAnimations().size(), listener));
		set.setDuration(duration);
		// With fillAfter the view keeps the final transformation after the set ends instead of
		// snapping back.
		set.setFillAfter(fillAfter);

		target.startAnimation(set);
	}

	/**
	 * See {@link Animation.AnimationListener} this will emit an event when the animation set ends.
	 */
	private static class AnimationSetListener implements Animation.AnimationListener {

		int startedCount = 0;
		final int totalCount;
		private final AnimationFinishListener listener;

		public AnimationSetListener(int totalCount, AnimationFinishListener listener) {
			this.totalCount = totalCount;
			this.listener = listener;
		}

		@Override public void onAnimationRepeat(Animation animation) {
			// ignore
		}

		@Override public void onAnimationStart(Animation animation) {
			startedCount++;
		}

		@Override public void onAnimationEnd(Animation animation) {
			// This is the end event of the whole set, so the caller is told once per run of the
			// set.
			listener.onAnimationFinish();
		}
	}
}
