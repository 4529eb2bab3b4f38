/*
 * Binds the activity's toolbar, source buttons, title and upload button from a root view and wires
 * the upload click to onUploadButtonClick. unbind reverses all of it, and the target reference
 * doubles as the bound-or-cleared flag.
 */
package com.taltaria.photoprinting.presentation.ui.gallery;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are cleared.
     */
    private View uploadButtonView;

    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view is missing or has another type, so the layout
        // must contain every one of these ids.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mButtonDevice = Utils.findRequiredViewAsType(source, R.id.image_btn_device, "field 'mButtonDevice'", AppCompatImageView.class);
        target.mButtonFacebook = Utils.findRequiredViewAsType(source, R.id.image_btn_facebook, "field 'mButtonFacebook'", AppCompatImageView.class);
        target.mButtonInstagram = Utils.findRequiredViewAsType(source, R.id.image_btn_instagram, "field 'mButtonInstagram'", AppCompatImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'mToolbarTitle'", AppCompatTextView.class);
        // The upload button is found once and then cast, because the same view serves both the
        // field and the click method named in the error text.
        view = Utils.findRequiredView(source, R.id.button_upload, "field 'mButtonUpload' and method 'onUploadButtonClick'");
        target.mButtonUpload = Utils.castView(view, R.id.button_upload, "field 'mButtonUpload'", AppCompatButton.class);
        uploadButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onUploadButtonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUploadButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        GalleryActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mButtonDevice = null;
        target.mButtonFacebook = null;
        target.mButtonInstagram = null;
        target.mToolbarTitle = null;
        target.mButtonUpload = null;

        uploadButtonView.setOnClickListener(null);
        uploadButtonView = null;
    }
}
