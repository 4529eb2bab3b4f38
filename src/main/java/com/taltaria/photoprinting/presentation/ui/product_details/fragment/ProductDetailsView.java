/*
 * Contract between the product details presenter and its screen; it declares nothing beyond
 * RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.fragment;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface ProductDetailsView extends RetryableView {
}
