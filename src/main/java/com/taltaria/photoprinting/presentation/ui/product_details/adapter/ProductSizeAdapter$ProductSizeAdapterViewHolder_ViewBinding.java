/*
 * Connects a ProductSizeAdapterViewHolder to its item layout. The constructor finds each required
 * view by id and stores it in the matching holder field. It also sends clicks on the root
 * container to onRootClicked through a debouncing listener. unbind undoes this exactly once: it
 * nulls every field and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.CheckableLinearLayout;

public class ProductSizeAdapter$ProductSizeAdapterViewHolder_ViewBinding implements Unbinder {
    private ProductSizeAdapter.ProductSizeAdapterViewHolder target;

    /**
     * Kept so that unbind can remove the click listener set in the constructor.
     */
    private View rootContainerView;

    public ProductSizeAdapter$ProductSizeAdapterViewHolder_ViewBinding(final ProductSizeAdapter.ProductSizeAdapterViewHolder target, View source) {
        this.target = target;

        View view;
        // Fails if the layout has no view with this id; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.root_container, "field 'mRootContainer' and method 'onRootClicked'");
        target.mRootContainer = Utils.castView(view, R.id.root_container, "field 'mRootContainer'", CheckableLinearLayout.class);
        rootContainerView = view;
        // Repeated taps in quick succession are ignored, so one burst of taps reaches
        // onRootClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRootClicked();
            }
        });
        // Each remaining view is found and cast to its declared type in one call; a missing or
        // mistyped view fails at bind time, not on first use.
        target.mSizeNameText = Utils.findRequiredViewAsType(source, R.id.text_size_name, "field 'mSizeNameText'", TextView.class);
        target.mPrintPriceText = Utils.findRequiredViewAsType(source, R.id.text_print_price, "field 'mPrintPriceText'", TextView.class);
        target.mExtraPrintPriceText = Utils.findRequiredViewAsType(source, R.id.text_extra_print_price, "field 'mExtraPrintPriceText'", TextView.class);
        target.mSizeText = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'mSizeText'", TextView.class);
        target.mThumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mThumbnailImage'", ImageView.class);
        target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", CardView.class);
    }

    @Override
    public void unbind() {
        ProductSizeAdapter.ProductSizeAdapterViewHolder target = this.target;
        // Clearing target before anything else makes a repeated unbind fail at once instead of
        // nulling the holder's fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootContainer = null;
        target.mSizeNameText = null;
        target.mPrintPriceText = null;
        target.mExtraPrintPriceText = null;
        target.mSizeText = null;
        target.mThumbnailImage = null;
        target.mImageContainer = null;

        rootContainerView.setOnClickListener(null);
        rootContainerView = null;
    }
}
