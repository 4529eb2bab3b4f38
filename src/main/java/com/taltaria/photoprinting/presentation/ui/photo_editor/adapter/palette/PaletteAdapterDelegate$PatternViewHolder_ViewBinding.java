/*
 * Looks up the CircleImageView with id image_color inside the given item view and stores it in the
 * holder's mColorImage field. unbind() drops that reference again.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.palette;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.CircleImageView;

public class PaletteAdapterDelegate$PatternViewHolder_ViewBinding implements Unbinder {
  private PaletteAdapterDelegate.PatternViewHolder target;

  public PaletteAdapterDelegate$PatternViewHolder_ViewBinding(
      PaletteAdapterDelegate.PatternViewHolder target, View source) {
    this.target = target;

    // A required lookup: if the layout has no image_color view, or it is not a CircleImageView,
    // binding fails here rather than at first use.
    target.mColorImage = Utils.findRequiredViewAsType(source, R.id.image_color, "field 'mColorImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PaletteAdapterDelegate.PatternViewHolder target = this.target;
    // A second unbind() throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorImage = null;
  }
}
