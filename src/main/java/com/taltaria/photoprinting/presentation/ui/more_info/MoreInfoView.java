/*
 * Contract the presenter calls once a product loads; retry behaviour comes from RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.more_info;

import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface MoreInfoView extends RetryableView<MoreInfoPresenter> {

    void showProduct(ProductDetails product);

}
