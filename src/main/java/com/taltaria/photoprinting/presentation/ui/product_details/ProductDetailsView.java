/*
 * Callbacks the product details presenter drives: loaded product lists arrive in showProducts, and
 * onUpdateComplete follows a successful update.
 */
package com.taltaria.photoprinting.presentation.ui.product_details;

import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

public interface ProductDetailsView extends RetryableView<ProductDetailsPresenter> {
	
	void showProducts(List<ProductDetails> products);
	
	void onUpdateComplete();
	
}
