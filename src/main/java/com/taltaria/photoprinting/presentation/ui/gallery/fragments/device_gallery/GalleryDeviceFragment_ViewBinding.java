/*
 * Binds GalleryDeviceFragment to its layout with ButterKnife. The constructor looks up each view
 * in source by id, casts it to the field's type and writes it into the fragment. It also wires
 * three views to fragment click methods through DebouncingOnClickListener. unbind reverses all of
 * this: it drops the target, nulls the fragment's view fields and detaches the click listeners.
 * Calling unbind a second time throws.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.taltaria.photoprinting.R;

public class GalleryDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. null means the bindings are already cleared.
   */
  private GalleryDeviceFragment target;

  /**
   * This view and viewAlbums and viewPhotos are kept only so unbind can remove their click
   * listeners.
   */
  private View viewEnableGallery;

  private View viewAlbums;

  private View viewPhotos;

  public GalleryDeviceFragment_ViewBinding(final GalleryDeviceFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message ButterKnife raises when the id is
    // missing or of the wrong type.
    target.mTxtAlbums = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_albums, "field 'mTxtAlbums'", AppCompatTextView.class);
    target.mTxtPhotos = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_photos, "field 'mTxtPhotos'", AppCompatTextView.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_gallery, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutPlaceholder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_placeholder, "field 'mLayoutPlaceholder'", LinearLayout.class);
    // Found and cast in two steps because the same view fills a field and also receives a click
    // handler.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button_enable_gallery, "field 'mButtonEnableGallery' and method 'onEnableGalleryClick'");
    target.mButtonEnableGallery = butterknife.internal.Utils.castView(view, R.id.button_enable_gallery, "field 'mButtonEnableGallery'", AppCompatButton.class);
    viewEnableGallery = view;
    // ButterKnife's debouncing listener ignores taps that come before its posted reset, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableGalleryClick();
      }
    });
    target.mTextAccessDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_access_description, "field 'mTextAccessDescription'", AppCompatTextView.class);
    target.mLayoutContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RelativeLayout.class);
    // This button and the photos tab have no field. They are found only to attach their click
    // methods.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_btn_albums, "method 'onAlbumsButtonClick'");
    viewAlbums = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumsButtonClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_btn_photos, "method 'onPhotosButtonClick'");
    viewPhotos = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotosButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryDeviceFragment target = this.target;
    // Reading the target into a local first lets the field be cleared before the view fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAlbums = null;
    target.mTxtPhotos = null;
    target.mRecyclerView = null;
    target.mLayoutPlaceholder = null;
    target.mButtonEnableGallery = null;
    target.mTextAccessDescription = null;
    target.mLayoutContent = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    viewEnableGallery.setOnClickListener(null);
    viewEnableGallery = null;
    viewAlbums.setOnClickListener(null);
    viewAlbums = null;
    viewPhotos.setOnClickListener(null);
    viewPhotos = null;
  }
}
