/*
 * Groups one ProductSpec with lists of Price, Offer and ProductSize values, and Checkout keeps a
 * list of these groups. Each getter returns exactly the reference its setter stored.
 */
package com.taltaria.photoprinting.data.local.model;

import com.taltaria.photoprinting.data.local.entity.Offer;
import com.taltaria.photoprinting.data.local.entity.Price;
import com.taltaria.photoprinting.data.local.entity.ProductSize;
import com.taltaria.photoprinting.data.local.entity.ProductSpec;

import java.util.List;

public class OrderBucket {

    /**
     * Package-private, unlike the lists, so classes in this package can read or write it directly
     * as well as through the accessors.
     */
    ProductSpec status;
    /**
     * Lists are held by reference, so changes the caller makes after setting them show up here.
     */
    private List<Price> lines;
    private List<Offer> coupons;
    private List<ProductSize> payments;

    public ProductSpec getStatus() {
        return status;
    }

    public void setStatus(ProductSpec status) {
        this.status = status;
    }

    public List<Price> getLines() {
        return lines;
    }

    public void setLines(List<Price> lines) {
        this.lines = lines;
    }

    public List<Offer> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Offer> coupons) {
        this.coupons = coupons;
    }

    public List<ProductSize> getPayments() {
        return payments;
    }

    public void setPayments(List<ProductSize> payments) {
        this.payments = payments;
    }

}
