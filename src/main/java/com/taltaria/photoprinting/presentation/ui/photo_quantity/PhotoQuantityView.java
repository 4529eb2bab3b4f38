/*
 * Adds to RetryableView the single callback that the presenter makes after a successful save.
 */
package com.taltaria.photoprinting.presentation.ui.photo_quantity;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

/**
 * Quantity screen contract.
 */
public interface PhotoQuantityView extends RetryableView<PhotoQuantityPresenter> {

    /**
     * quantity is the count that was sent to saveQuantity.
     */
    void showQuantitySaved(int quantity);
}
