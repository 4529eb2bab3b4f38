/*
 * Wires a photo-editor item view to its ImagesAdapter.ImageViewHolder. The constructor looks up
 * six views by id, stores them in the holder's fields and attaches four listeners that call the
 * holder's handlers. unbind reverses this. The clicked and focused views are kept in fields only
 * so that unbind can detach their listeners. unbind must run at most once, after the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.CustomStackView;
import com.taltaria.photoprinting.presentation.ui.view.PhotoEditorMessageText;

public class ImagesAdapter$ImageViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ImagesAdapter.ImageViewHolder target;

  private View rootClickView;

  private View imageClickView;

  private View messageFocusView;

  private View editClickView;

  public ImagesAdapter$ImageViewHolder_ViewBinding(final ImagesAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent
    // from the layout, so a layout without this id cannot be bound.
    view = Utils.findRequiredView(source, R.id.root_container, "field 'mRootView' and method 'onRootClicked'");
    this.target.mRootView = Utils.castView(view, R.id.root_container, "field 'mRootView'", RelativeLayout.class);
    rootClickView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onRootClicked; the
    // same applies to the photo and the edit button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_photo, "field 'mPhotoImage' and method 'onImageClicked'");
    this.target.mPhotoImage = Utils.castView(view, R.id.image_photo, "field 'mPhotoImage'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
    // These two views only receive fields and get no listener, so unbind only has to null their
    // fields.
    this.target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", CustomStackView.class);
    this.target.mMessageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'mMessageContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_message, "field 'mMessageEdit' and method 'onMessageFocusChanged'");
    this.target.mMessageEdit = Utils.castView(view, R.id.edit_message, "field 'mMessageEdit'", PhotoEditorMessageText.class);
    messageFocusView = view;
    // Only the focus flag is passed on; the holder decides from it whether to lock scrolling.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onMessageFocusChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_edit, "field 'mButtonEdit' and method 'onEditClick'");
    this.target.mButtonEdit = Utils.castView(view, R.id.button_edit, "field 'mButtonEdit'", AppCompatImageView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImagesAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above throws on any later call.
    this.target = null;

    target.mRootView = null;
    target.mPhotoImage = null;
    target.mImageContainer = null;
    target.mMessageContainer = null;
    target.mMessageEdit = null;
    target.mButtonEdit = null;

    // Listeners are removed so the views no longer reference the holder through the anonymous
    // classes.
    rootClickView.setOnClickListener(null);
    rootClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    messageFocusView.setOnFocusChangeListener(null);
    messageFocusView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
  }
}
