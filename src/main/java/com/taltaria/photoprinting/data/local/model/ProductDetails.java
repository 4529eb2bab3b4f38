/*
 * Holds one Order, one Discount and one Language together, with no logic.
 */
package com.taltaria.photoprinting.data.local.model;

import com.taltaria.photoprinting.data.local.entity.Discount;
import com.taltaria.photoprinting.data.local.entity.Language;
import com.taltaria.photoprinting.data.local.entity.Order;

public class ProductDetails {
    private Order variant;
    private Discount frame;
    private Language dimensions;

    /**
     * Returns the Order stored by setVariant.
     */
    public Order getOrder() {
        return variant;
    }

    public void setVariant(Order variant) {
        this.variant = variant;
    }

    /**
     * Returns the Discount stored by setFrame.
     */
    public Discount getDiscount() {
        return frame;
    }

    public void setFrame(Discount frame) {
        this.frame = frame;
    }

    /**
     * Returns the Language stored by setDimensions.
     */
    public Language getRecipient() {
        return dimensions;
    }

    public void setDimensions(Language dimensions) {
        this.dimensions = dimensions;
    }
}
