/*
 * Links a font row's view holder to its layout: the constructor looks up the required text_font
 * view as a TextView and stores it in the holder, and the lookup throws if it is missing. unbind
 * clears the field and throws on a second call.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.font;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class FontAdapterDelegate$PatternViewHolder_ViewBinding implements Unbinder {
  private FontAdapterDelegate.PatternViewHolder target;

  public FontAdapterDelegate$PatternViewHolder_ViewBinding(FontAdapterDelegate.PatternViewHolder target,
      View source) {
    this.target = target;

    target.mFontText = Utils.findRequiredViewAsType(source, R.id.text_font, "field 'mFontText'", TextView.class);
  }

  @Override
  public void unbind() {
    FontAdapterDelegate.PatternViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFontText = null;
  }
}
