/*
 * Links a color row's view holder to its layout: the constructor looks up the required image_color
 * view as a CircleImageView and stores it in the holder, and the lookup throws if the view is
 * missing.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.color;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.CircleImageView;

public class ColorAdapterDelegate$PatternViewHolder_ViewBinding implements Unbinder {
  private ColorAdapterDelegate.PatternViewHolder target;

  public ColorAdapterDelegate$PatternViewHolder_ViewBinding(ColorAdapterDelegate.PatternViewHolder target,
      View source) {
    this.target = target;

    target.mColorImage = Utils.findRequiredViewAsType(source, R.id.image_color, "field 'mColorImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ColorAdapterDelegate.PatternViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorImage = null;
  }
}
