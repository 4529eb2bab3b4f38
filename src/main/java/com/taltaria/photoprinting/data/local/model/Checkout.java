/*
 * Mutable holder that gathers one Product, one Customer and one Config, plus lists of images,
 * discounts, specs and OrderBucket groups, with no logic of its own. Getter and setter names
 * seldom match, so each getter below names the setter that writes its field. Lists are kept as the
 * references passed in, so later changes made by the caller show through.
 */
package com.taltaria.photoprinting.data.local.model;

import com.taltaria.photoprinting.data.local.entity.Config;
import com.taltaria.photoprinting.data.local.entity.Customer;
import com.taltaria.photoprinting.data.local.entity.Discount;
import com.taltaria.photoprinting.data.local.entity.Product;
import com.taltaria.photoprinting.data.local.entity.ProductImage;
import com.taltaria.photoprinting.data.local.entity.ProductSpec;

import java.util.List;

public class Checkout {
    private Product customer;
    private Customer billing;
    private Config payment;
    private List<ProductImage> addresses;
    private List<Discount> items;
    private List<ProductSpec> notes;
    private List<OrderBucket> buckets;

    /**
     * Returns the Product written by setCustomer.
     */
    public Product getCustomer() {
        return customer;
    }

    public void setCustomer(Product customer) {
        this.customer = customer;
    }

    /**
     * Returns the Customer written by setBilling.
     */
    public Customer getBilling() {
        return billing;
    }

    public void setBilling(Customer billing) {
        this.billing = billing;
    }

    /**
     * Returns the list written by setAddresses.
     */
    public List<ProductImage> getImages() {
        return addresses;
    }

    public void setAddresses(List<ProductImage> addresses) {
        this.addresses = addresses;
    }

    /**
     * Returns the list written by setItems.
     */
    public List<Discount> getDiscounts() {
        return items;
    }

    public void setItems(List<Discount> items) {
        this.items = items;
    }

    public void setNotes(List<ProductSpec> notes) {
        this.notes = notes;
    }

    /**
     * Returns the Config written by setPayment.
     */
    public Config getConfig() {
        return payment;
    }

    public void setPayment(Config payment) {
        this.payment = payment;
    }

    /**
     * Returns the OrderBucket list written by setBuckets.
     */
    public List<OrderBucket> getOrders() {
        return buckets;
    }

    public void setBuckets(List<OrderBucket> buckets) {
        this.buckets = buckets;
    }
}
