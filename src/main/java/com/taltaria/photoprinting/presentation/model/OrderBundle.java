/*
 * Plain holder pairing a bundle id with its CartItem3 list; it implements neither Parcelable nor
 * Serializable.
 */
package com.taltaria.photoprinting.presentation.model;

import java.util.List;

public class OrderBundle {
    private long bundleId;
    private List<CartItem3> items;

    public long getBundleId() { return bundleId; }
    public void setBundleId(long bundleId) { this.bundleId = bundleId; }
    public List<CartItem3> getItems() { return items; }
    public void setItems(List<CartItem3> items) { this.items = items; }
}
