/*
 * Groups one ProductSpec with a list of Price lines and a list of ProductSize values, and Invoice
 * holds a list of these.
 */
package com.taltaria.photoprinting.data.local.model;

import com.taltaria.photoprinting.data.local.entity.Price;
import com.taltaria.photoprinting.data.local.entity.ProductSize;
import com.taltaria.photoprinting.data.local.entity.ProductSpec;

import java.util.List;

public class Shipment {

    /**
     * Package-private, so code in this package may use it without the accessors.
     */
    ProductSpec state;
    private List<Price> lines;
    private List<ProductSize> notes;

    public ProductSpec getState() {
        return state;
    }

    public void setState(ProductSpec state) {
        this.state = state;
    }

    public List<Price> getLines() {
        return lines;
    }

    public void setLines(List<Price> lines) {
        this.lines = lines;
    }

    public List<ProductSize> getNotes() {
        return notes;
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public void setNotes(List<ProductSize> notes) {
        this.notes = notes;
    }

}
