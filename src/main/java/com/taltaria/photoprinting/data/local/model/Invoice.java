/*
 * Mutable holder for one Product, one Customer and one Config, plus lists of ProductImage,
 * Shipment and Discount values, with no logic. Getters and setters use different names for the
 * same field, and getCustomer does not return what setCustomer stores.
 */
package com.taltaria.photoprinting.data.local.model;

import com.taltaria.photoprinting.data.local.entity.Config;
import com.taltaria.photoprinting.data.local.entity.Customer;
import com.taltaria.photoprinting.data.local.entity.Discount;
import com.taltaria.photoprinting.data.local.entity.Product;
import com.taltaria.photoprinting.data.local.entity.ProductImage;

import java.util.List;

public class Invoice {

    private Product customer;
    private Customer billing;
    private Config payment;
    private List<ProductImage> addresses;
    private List<Shipment> items;
    private List<Discount> lines;

    /**
     * Returns the Product written by setCustomer.
     */
    public Product getProduct() {
        return customer;
    }

    public void setCustomer(Product customer) {
        this.customer = customer;
    }

    public Config getConfig() {
        return payment;
    }

    public void setPayment(Config payment) {
        this.payment = payment;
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
     * Returns the Shipment list written by setItems; each Shipment carries its own lines and
     * notes.
     */
    public List<Shipment> getGroups() {
        return items;
    }

    public void setItems(List<Shipment> items) {
        this.items = items;
    }

    /**
     * Returns the Customer written by setBilling.
     */
    public Customer getCustomer() {
        return billing;
    }

    public void setBilling(Customer billing) {
        this.billing = billing;
    }

    public void setLines(List<Discount> lines) {
        this.lines = lines;
    }

    /**
     * Returns the list written by setLines.
     */
    public List<Discount> getDiscounts() {
        return lines;
    }
}
