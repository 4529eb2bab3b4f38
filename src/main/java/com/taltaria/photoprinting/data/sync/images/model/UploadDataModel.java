/*
 * Holds the state of one image upload step: an order, one photo of that order, the index of the
 * current image and a total count. Each value can be read and replaced through its getter and
 * setter.
 */
package com.taltaria.photoprinting.data.sync.images.model;

import com.taltaria.photoprinting.domain.model.Order;
import com.taltaria.photoprinting.domain.model.OrderPhoto;

@SuppressWarnings("unused")
public class UploadDataModel {
    /**
     * The constructor does not take this value, so a new model reports 0 from getTotalCount until
     * setTotalCount is called.
     */
    private int totalCount = 0;
    private int currentImage = 0;

    private Order basketItem;
    private OrderPhoto imageTransformation;

    /**
     * Sets every field except the total count, which keeps its initial 0.
     */
    public UploadDataModel(
            int currentImage,
            Order basketItem,
            OrderPhoto imageTransformation
    ) {
        this.currentImage = currentImage;
        this.basketItem = basketItem;
        this.imageTransformation = imageTransformation;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrentImage() {
        return currentImage;
    }

    public void setCurrentImage(int currentImage) {
        this.currentImage = currentImage;
    }

    public Order getBasketItem() {
        return basketItem;
    }

    public void setBasketItem(Order basketItem) {
        this.basketItem = basketItem;
    }

    public OrderPhoto getImageTransformation() {
        return imageTransformation;
    }

    public void setImageTransformation(OrderPhoto imageTransformation) {
        this.imageTransformation = imageTransformation;
    }
}
