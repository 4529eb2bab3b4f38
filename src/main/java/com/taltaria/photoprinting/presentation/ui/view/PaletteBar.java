/*
 * Draws a colour picker from stacked layers: seven side-by-side hue gradients, then a shade layer
 * that fades from white in the top half and to black in the bottom half, with a touch circle on
 * top. Once a listener is set, each touch is clamped into the inset colour area. colorAt turns the
 * point into a colour by working out the same hue and shade blend in arithmetic rather than
 * reading pixels. The result is kept in currentColor, reported to the listener, and saved together
 * with the margin across instance-state restores. colorAt depends on the area sizes set in
 * onSizeChanged.
 */
package com.taltaria.photoprinting.presentation.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

/**
 * A custom view for choosing a color.
 */
public class PaletteBar extends RelativeLayout {

	public interface PaletteBarListener {
		void onColorChanged(int color);
	}

	private PaletteBarListener listener;

	/**
	 * Size of the gradient area inside the margins, set only in onSizeChanged and zero before the
	 * first size pass.
	 */
	private int colorAreaWidth = 0;
	private int colorAreaHeight = 0;
	/**
	 * A negative value means the margin is unset; buildLayout replaces it with a default before
	 * using it.
	 */
	private int colorMarginPx = -1;
	private boolean previewOnDrag = false;
	private int currentColor = Color.BLACK;

	static final int COLOR_GRAY = Color.rgb(128, 128, 128);
	static final int COLOR_BROWN = Color.rgb(128, 64, 0);
	static final int COLOR_RED = Color.rgb(255, 0, 0);
	static final int COLOR_YELLOW = Color.rgb(255, 255, 0);
	static final int COLOR_GREEN = Color.rgb(0, 255, 0);
	static final int COLOR_LIGHT_GREEN = Color.rgb(128, 255, 255);
	static final int COLOR_BLUE = Color.rgb(0, 0, 255);
	static final int COLOR_MAGENTA = Color.rgb(255, 0, 255);
	static final GradientDrawable.Orientation HORIZONTAL_ORIENTATION = GradientDrawable.Orientation.LEFT_RIGHT;
	/**
	 * Seven equal-width segments laid out left to right; their order must match the index branches
	 * in colorAt, which reproduces these ramps numerically.
	 */
	static final GradientDrawable[] HUE_GRADIENTS = {
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { COLOR_GRAY, COLOR_BROWN }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { COLOR_BROWN, COLOR_RED }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { COLOR_RED, COLOR_YELLOW }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { COLOR_YELLOW, COLOR_GREEN }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { COLOR_GREEN, COLOR_LIGHT_GREEN }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { COLOR_LIGHT_GREEN, COLOR_BLUE }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { COLOR_BLUE, COLOR_MAGENTA }) };

	/**
	 * Two equal halves: the top fades from white to clear going down, and the bottom fades from
	 * black to clear going up, so the middle line shows the pure hue.
	 */
	static final GradientDrawable[] SHADE_GRADIENTS = {
			new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.WHITE, Color.TRANSPARENT }),
			new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] { Color.BLACK, Color.TRANSPARENT }) };

	public PaletteBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PaletteBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		buildLayout(context);
	}

	public void setColorMarginPx(int pixels) {
		colorMarginPx = pixels;
		if (getContext() != null) {
			buildLayout(getContext());
			invalidate();
		}
	}

	/**
	 * Rebuilds every child from scratch; removeAllViews keeps repeated calls, such as from
	 * setColorMarginPx, from stacking duplicate layers.
	 */
	public void buildLayout(Context context) {
		removeAllViews();
		LinearLayout hueLayout = new LinearLayout(context);
		LinearLayout shadeLayout = new LinearLayout(context);

		RelativeLayout.LayoutParams gradLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		if (colorMarginPx <0){
			// The density term is multiplied by zero, so the default margin resolves to (int) 0.5,
			// which is 0.
			colorMarginPx = (int) (context.getResources().getDisplayMetrics().density * 0f + 0.5);
		}
		// Both layers share these params, so the shade layer covers exactly the hue layer; the
		// background colour set below shows only in the margin.
		gradLayoutParams.setMargins(colorMarginPx, colorMarginPx, colorMarginPx, colorMarginPx);
		hueLayout.setLayoutParams(gradLayoutParams);
		shadeLayout.setLayoutParams(gradLayoutParams);

		LinearLayout.LayoutParams hueParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		hueParams.weight = 1;

		for (int i = 0; i < HUE_GRADIENTS.length; i++) {
			View colorPane = new View(context);
			colorPane.setLayoutParams(hueParams);
			colorPane.setBackgroundDrawable(HUE_GRADIENTS[i]);
			hueLayout.addView(colorPane);
		}
		addView(hueLayout);

		shadeLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams shadeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		shadeParams.weight = 1;

		for (int i = 0; i < SHADE_GRADIENTS.length; i++) {
			View colorPane = new View(context);
			colorPane.setLayoutParams(shadeParams);
			colorPane.setBackgroundDrawable(SHADE_GRADIENTS[i]);
			shadeLayout.addView(colorPane);
		}
		// RelativeLayout draws children in the order they are added, so the shade layer sits over
		// the hues and the touch indicator, added next, sits over both.
		addView(shadeLayout);

		touchIndicator = new TouchIndicator(getContext());
		addView(touchIndicator);

		this.setBackgroundColor(currentColor);
	}

	public int getCurrentColor() {
		return currentColor;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		PaletteSavedState ss = new PaletteSavedState(superState);
		// Only the colour and margin are saved; the gradient views are rebuilt by the constructor.
		ss.color = currentColor;
		ss.margin = colorMarginPx;
		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// State that is not ours, for example from a different view class, goes straight to the
		// superclass.
		if (!(state instanceof PaletteSavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		PaletteSavedState ss = (PaletteSavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		colorMarginPx = ss.margin;
		currentColor = ss.color;
		this.setBackgroundColor(currentColor);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int cMargin = colorMarginPx;
		// The margin is taken off both sides; for example, w 720 with margin 10 gives a colour
		// area 700 wide.
		colorAreaWidth = w - cMargin * 2;
		colorAreaHeight = h - cMargin * 2;
	}

	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			float x = event.getX();
			float y = event.getY();

			// Clamps the point to [margin, margin + area - 1]; with width 700 and margin 10, x 5
			// becomes 10 and x 720 becomes 709. This keeps the colorAt hue index in 0..6 and the
			// shade ratio below 2.
			if (x < colorMarginPx) {
				x = colorMarginPx;
			} else if (x >= (colorAreaWidth + colorMarginPx)) {
				x = colorAreaWidth + colorMarginPx - 1;
			}
			if (y < colorMarginPx) {
				y = colorMarginPx;
			} else if (y >= (colorAreaHeight + colorMarginPx)) {
				y = colorAreaHeight + colorMarginPx - 1;
			}

			currentColor = colorAt(x, y);

			// On down and move, the indicator is centred on the clamped point and the new colour
			// is reported; up only schedules the indicator to hide.
			if (((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_MOVE)) && (listener != null)) {
				touchIndicator.setX(x- touchIndicator.getWidth()/2);
				touchIndicator.setY(y-touchIndicator.getHeight()/2);
				touchIndicator.show();
				listener.onColorChanged(currentColor);
			} else if (previewOnDrag && ((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_MOVE))) {
				PaletteBar.this.setBackgroundColor(currentColor);
			}else if (action == MotionEvent.ACTION_UP) {
				touchIndicator.hideDelayed();
			}
			// Consuming every event keeps the move and up events arriving for the rest of the
			// gesture.
			return true;
		}
	};

	public int colorAt(float x, float y) {
		int cMargin = this.colorMarginPx;

		float alteredY = y - cMargin;

		// Example: width 700 and margin 0 give a range of 100 per segment; x 300 gives position
		// 3.0, so index 3 at offset 0, which is the hue (255, 255, 0).
		float colorRange = (float) this.colorAreaWidth / HUE_GRADIENTS.length;
		float colorPosition = (x - cMargin) / colorRange;
		// index of the hue gradient segment and the position within it
		float colorIndex = (int) colorPosition;
		float adjustedPosition = colorPosition % 1;

		float hueRed = 127;
		float hueGreen;
		float hueBlue;

		// Each branch interpolates linearly across one segment; segment 0 goes from (127, 127,
		// 127) to (127, 64, 0).
		if (colorIndex == 0) {
			hueBlue = 127 - adjustedPosition * 127;
			hueGreen = 127 - 63 * adjustedPosition;
		} else if (colorIndex == 1) {
			hueRed = 127 + adjustedPosition * 127;
			hueGreen = 63 - adjustedPosition * 63;
			hueBlue = 0;
		} else if (colorIndex == 2) {
			hueGreen = adjustedPosition * 255;
			hueBlue = 0;
			hueRed = 255;
		} else if (colorIndex == 3) {
			hueRed = 255 - adjustedPosition * 255;
			hueGreen = 255;
			hueBlue = 0;
		} else if (colorIndex == 4) {
			hueBlue = adjustedPosition * 255;
			hueGreen = 255;
			hueRed = 0;
		} else if (colorIndex == 5) {
			hueGreen = 255 - adjustedPosition * 255;
			hueBlue = 255;
			hueRed = 0;
		} else if (colorIndex >= 6) {
			hueRed = adjustedPosition * 255;
			hueGreen = 0;
			hueBlue = 255;
		} else {
			hueGreen = 0;
			hueBlue = 0;
			hueRed = 0;
		}

		// Float division: height 401 gives 200.5. Continuing the example, alteredY 50 gives ratio
		// about 0.25 in the upper half, adding about 191.4 and capping at 255, so (255, 255, 191).
		float shadeRange = this.colorAreaHeight / 2f;
		float shadePointRatio = alteredY / shadeRange;
		float adjustedRatio = shadePointRatio % 1;

		float red;
		float green;
		float blue;

		// Ratios from 1 up to, but not including, 2 fall in the lower half. At exactly 1.0 the
		// remainder is 0, so the pure hue is returned.
		if ((int) shadePointRatio == 0) {
			// upper half: blend towards white
			float ratio = 255 - adjustedRatio * 255;

			red = Math.min(255, hueRed + ratio);
			green = Math.min(255, hueGreen + ratio);
			blue = Math.min(255, hueBlue + ratio);
		} else {
			// lower half: blend towards black
			float ratio = adjustedRatio * 255;

			red = Math.max(hueRed - ratio, 0);
			green = Math.max(hueGreen - ratio, 0);
			blue = Math.max(hueBlue - ratio, 0);
		}

		// The float channels are truncated, so 191.4 becomes 191; alpha is always opaque.
		return Color.argb(255, (int) red, (int) green, (int) blue);
	}

	/**
	 * A null listener removes the touch listener, so touches stop changing the colour. A non-null
	 * one is told the current colour at once.
	 */
	public void setListener(PaletteBarListener listener) {
		this.listener = listener;
		if (listener  == null) {
			this.setOnTouchListener(null);
		} else {
			this.setOnTouchListener(touchListener);
			this.listener.onColorChanged(currentColor);
		}
	}

	private TouchIndicator touchIndicator;

	/**
	 * View that indicates the location that was selected.
	 */
	private class TouchIndicator extends RelativeLayout {

		private Context context;

		public TouchIndicator(Context context) {
			super(context);
			this.context = context;
			setup();
		}

		private void setup() {
			// A fixed 75 dp square that holds the circle drawable.
			RelativeLayout.LayoutParams indicatorLayoutParams = new LayoutParams((int) ViewUtils.dpToPixels(getContext(), 75f), (int) ViewUtils.dpToPixels(
					getContext(), 75f));
			RelativeLayout indicatorView = new RelativeLayout(context);
			indicatorView.setLayoutParams(indicatorLayoutParams);
			indicatorView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			indicatorView.layout(0, 0, indicatorView.getMeasuredWidth(), indicatorView.getMeasuredHeight());
			indicatorView.setBackgroundResource(R.drawable.bg_touch_circle);
			addView(indicatorView);
			// Starts hidden until the first down or move event.
			setVisibility(View.GONE);
		}

		protected void show(){
			setVisibility(VISIBLE);
		}

		private void hide() {
			setVisibility(GONE);
		}

		protected void hideDelayed(){
			final TouchIndicator indicator = this;

			// The Handler is bound to the calling thread's looper, so hide runs on the UI thread
			// 500 ms after the up event.
			Handler handler = new Handler();
			handler.postDelayed(() -> indicator.hide(), 500);

		}

	}

	private static class PaletteSavedState extends BaseSavedState {

		public Integer color;
		public Integer margin;

		PaletteSavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Fields must be read in the same order that writeToParcel writes them: colour, then
		 * margin.
		 */
		private PaletteSavedState(Parcel in) {
			super(in);
			color = in.readInt();
			margin = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(color);
			out.writeInt(margin);
		}

		public static final Parcelable.Creator<PaletteSavedState> CREATOR = new Parcelable.Creator<PaletteSavedState>() {
			@Override
			public PaletteSavedState createFromParcel(Parcel in) {
				return new PaletteSavedState(in);
			}

			@Override
			public PaletteSavedState[] newArray(int size) {
				return new PaletteSavedState[size];
			}
		};
	}

}
