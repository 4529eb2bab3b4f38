package com.taltaria.photoprinting.presentation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * EditText that notifies listeners when text is pasted.
 */

public class PasteEditText extends ErrorEditText {
	ArrayList<OnPasteListener> listeners = new ArrayList<OnPasteListener>();

	public interface OnPasteListener {
		public void onUpdate();
	}

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Duplicates are kept, so a listener added twice is notified twice per paste.
	 */
	public void addListener(OnPasteListener listener) {
		try {
			listeners.add(listener);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		// The superclass runs first, so the hooks fire after the text has changed; its result is
		// returned unchanged.
		boolean consumed = super.onTextContextMenuItem(id);
		switch (id) {
		case android.R.id.cut:
			cut();
			break;
		case android.R.id.paste:
			paste();
			break;
		case android.R.id.copy:
			copy();
			break;
		}
		return consumed;
	}

	public void cut(){
		// Called after a cut takes place. (override to do cut-specific stuff)
	}

	public void paste(){
		for (OnPasteListener listener : listeners) {
			listener.onUpdate();
		}
	}

	public void copy(){
		// Called after a copy takes place. (override to do copy-specific stuff)
	}

}
