/*
 * Finds the CircleImageView with id image_color in the row view and assigns it to the pattern
 * holder's mColorImage. unbind() clears that field.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.pattern;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.CircleImageView;

public class PatternAdapterDelegate$PatternViewHolder_ViewBinding implements Unbinder {
  private PatternAdapterDelegate.PatternViewHolder target;

  public PatternAdapterDelegate$PatternViewHolder_ViewBinding(
      PatternAdapterDelegate.PatternViewHolder target, View source) {
    this.target = target;

    // Fails right away if the layout lacks image_color or that view is not a CircleImageView.
    target.mColorImage = Utils.findRequiredViewAsType(source, R.id.image_color, "field 'mColorImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PatternAdapterDelegate.PatternViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorImage = null;
  }
}
