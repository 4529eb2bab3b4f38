/*
 * Presenter for the product details screen; it adds nothing, so all its behaviour comes from
 * BasePresenter bound to ProductDetailsView.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.fragment;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView> {
}
