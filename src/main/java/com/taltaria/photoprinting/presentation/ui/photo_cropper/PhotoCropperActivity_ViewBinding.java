/*
 * Connects the layout's views to PhotoCropperActivity's fields and routes apply-button taps to
 * onApplyClicked through a debouncing listener. unbind undoes both and can run only once.
 */
package com.taltaria.photoprinting.presentation.ui.photo_cropper;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.ScalableImageView;

public class PhotoCropperActivity_ViewBinding implements Unbinder {
  private PhotoCropperActivity target;

  private View applyButtonView;

  public PhotoCropperActivity_ViewBinding(final PhotoCropperActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail at bind time if an id is missing or the view has the wrong
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ScalableImageView.class);
    view = Utils.findRequiredView(source, R.id.button_apply, "field 'mApplyButton' and method 'onApplyClicked'");
    target.mApplyButton = Utils.castView(view, R.id.button_apply, "field 'mApplyButton'", ImageButton.class);
    // Kept so that unbind can detach the click listener.
    applyButtonView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst produces a single
    // onApplyClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoCropperActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mImageView = null;
    target.mApplyButton = null;
    target.mRootContainer = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
