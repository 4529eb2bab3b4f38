/*
 * Shared holder, reached through instance, that joins an OrderItem, an Invoice, an OrderBucket, an
 * OrderLink, a list of coupons and a list of uploaded images. Code that writes into instance and
 * code that later reads it see the same values, which stay until a setter overwrites them.
 */
package com.taltaria.photoprinting.data.local.model;

import com.taltaria.photoprinting.data.local.entity.Offer;
import com.taltaria.photoprinting.data.local.entity.OrderItem;
import com.taltaria.photoprinting.data.local.entity.UploadedImage;

import java.util.ArrayList;
import java.util.List;

public class OrderGraph {

    /**
     * Created once when the class is initialised, and the reference cannot be replaced because it
     * is final.
     */
    public static final OrderGraph instance = new OrderGraph();

    private OrderItem order;
    private Invoice delivery;
    private OrderBucket payment;
    private OrderLink link;
    private List<Offer> coupons;
    /**
     * Starts as an empty list, so getItems never returns null unless setItems is given null.
     */
    private List<UploadedImage> items = new ArrayList<>();

    public OrderItem getOrder() {
        return order;
    }

    public void setOrder(OrderItem order) {
        this.order = order;
    }

    public Invoice getDelivery() {
        return delivery;
    }

    public void setDelivery(Invoice delivery) {
        this.delivery = delivery;
    }

    public OrderBucket getPayment() {
        return payment;
    }

    public void setPayment(OrderBucket payment) {
        this.payment = payment;
    }

    public OrderLink getLink() {
        return link;
    }

    public void setLink(OrderLink link) {
        this.link = link;
    }

    public void setCoupons(List<Offer> coupons) {
        this.coupons = coupons;
    }

    /**
     * Returns the live list rather than a copy, so a caller adding to it changes the shared state.
     */
    public List<UploadedImage> getItems() {
        return items;
    }

    /**
     * Swaps in the caller's list reference without copying it.
     */
    public void setItems(List<UploadedImage> items) {
        this.items = items;
    }

}
