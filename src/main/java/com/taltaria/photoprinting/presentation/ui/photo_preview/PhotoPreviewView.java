/*
 * Lists the calls that PhotoPreviewPresenter makes on the photo preview screen: showing photos,
 * order properties, errors, a preview built from items, image, product and size, per-photo
 * details, and closing. Retry behaviour is inherited from RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.photo_preview;

import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

/**
 * Photo preview screen contract, as PhotoPreviewPresenter calls it.
 */
public interface PhotoPreviewView extends RetryableView<PhotoPreviewPresenter> {

    void showPhotos(List<ProductItem> photos);

    void showProperties(OrderItem properties);

    /** Also shows the count and price summary in the toolbar title. */
    void showError(String errorMessage);

    void showPreview(List<ProductItem> items, ProductItem image, ProductDetails product, CanvasSpec productSize);

    void close();

    /**
     * Parameters are positional and easy to mix up: quantity and quant are separate ints, and
     * price is a nullable Double while price1 is a primitive double.
     */
    void showPhotoInfo(long id, String name, String category, int quantity, Double price, String currency,
                       String size, String finish, int printCount, int quant, double price1);
}
