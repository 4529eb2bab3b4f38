/*
 * Mutable option entry holding an id, label, name, sort order and size orientation, with one
 * shared EMPTY instance.
 */
package com.taltaria.photoprinting.domain.model;

import com.taltaria.photoprinting.data.local.enums.ProductSizeOrientation;

public class Finish2 {
    public static final Finish2 EMPTY = new Finish2();
    private long id;
    private String label;
    private String name;
    /**
     * sortOrder has no enforced range, and ordering by it is left to callers.
     */
    private int sortOrder;
    private ProductSizeOrientation orientation;

    public Finish2() { }
    /**
     * Sets only the id, leaving label, name and orientation null and sortOrder at zero.
     */
    public Finish2(long id) { this.id = id; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public ProductSizeOrientation getOrientation() { return orientation; }
    public void setOrientation(ProductSizeOrientation orientation) { this.orientation = orientation; }
}
