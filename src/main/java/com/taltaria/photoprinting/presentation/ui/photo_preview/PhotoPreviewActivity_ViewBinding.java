/*
 * ButterKnife binding that looks up each annotated view of PhotoPreviewActivity in a source view,
 * assigns it to the activity's fields and wires three buttons to its click handlers. Every lookup
 * is required, so a missing or wrongly typed view fails in the constructor. unbind works once: it
 * nulls the fields and detaches the listeners, and a second call throws.
 */
package com.taltaria.photoprinting.presentation.ui.photo_preview;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
     */
    private PhotoPreviewActivity target;

    /**
     * These view references are kept only so unbind can remove the click listeners.
     */
    private View viewAddToCart;
    private View viewAddPhotos;
    private View viewCloseFinish;

    public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTextTapAPrint = Utils.findRequiredViewAsType(source, R.id.txt_tap_a_print, "field 'mTextTapAPrint'", AppCompatTextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'mTextTitle'", AppCompatTextView.class);
        // The add-to-cart button is both a field and a click target, so it is looked up once and
        // then cast to its type.
        view = Utils.findRequiredView(source, R.id.button_add_to_cart, "field 'mButtonAddToCart' and method 'onAddToCartButtonClick'");
        target.mButtonAddToCart = Utils.castView(view, R.id.button_add_to_cart, "field 'mButtonAddToCart'", AppCompatButton.class);
        viewAddToCart = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls the
        // activity handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddToCartButtonClick();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_photo_preview, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutTapAPrint = Utils.findRequiredViewAsType(source, R.id.layout_tap_a_print, "field 'mLayoutTapAPrint'", LinearLayout.class);
        target.mFinishRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_finish, "field 'mFinishRadioGroup'", RadioGroup.class);
        target.mLayoutFinish = Utils.findRequiredViewAsType(source, R.id.layout_change_finish, "field 'mLayoutFinish'", LinearLayout.class);
        target.mTextChangeFinish = Utils.findRequiredViewAsType(source, R.id.text_change_a_finish_label, "field 'mTextChangeFinish'", AppCompatTextView.class);
        // The add-photos and close-finish buttons are only click targets; the activity keeps no
        // field for them.
        view = Utils.findRequiredView(source, R.id.button_add_photos, "method 'onAddPhotosButtonClick'");
        viewAddPhotos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddPhotosButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_close_finish, "method 'onCloseFinishClick'");
        viewCloseFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseFinishClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoPreviewActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTextTapAPrint = null;
        target.mTextTitle = null;
        target.mButtonAddToCart = null;
        target.mRecyclerView = null;
        target.mLayoutTapAPrint = null;
        target.mFinishRadioGroup = null;
        target.mLayoutFinish = null;
        target.mTextChangeFinish = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        viewAddToCart.setOnClickListener(null);
        viewAddToCart = null;
        viewAddPhotos.setOnClickListener(null);
        viewAddPhotos = null;
        viewCloseFinish.setOnClickListener(null);
        viewCloseFinish = null;
    }
}
