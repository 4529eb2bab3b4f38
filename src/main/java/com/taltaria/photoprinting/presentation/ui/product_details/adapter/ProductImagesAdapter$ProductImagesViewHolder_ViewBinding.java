/*
 * Binds the image view of a product image view holder from its item view and clears it again on
 * unbind.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class ProductImagesAdapter$ProductImagesViewHolder_ViewBinding implements Unbinder {
	private ProductImagesAdapter.ProductImagesViewHolder target;

	public ProductImagesAdapter$ProductImagesViewHolder_ViewBinding(ProductImagesAdapter.ProductImagesViewHolder target, View source) {
		this.target = target;

		// Looks up the view with id image as an ImageView; the lookup throws if the layout lacks
		// it or it has another type.
		target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
	}

	@Override
	public void unbind() {
		ProductImagesAdapter.ProductImagesViewHolder target = this.target;
		// unbind works once; a second call finds the target already cleared and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImage = null;
	}
}
