/*
 * Mutable holder for a catalog product: catalog id, SKU, title, thumbnail URL and a price kept as
 * a whole number of cents in a long.
 */
package com.taltaria.photoprinting.domain.model;

public class ProductSpec {
    /**
     * One shared instance with every field at its default (0 or null); the class has setters, so a
     * change made through DEFAULT is seen by every holder of it.
     */
    public static final ProductSpec DEFAULT = new ProductSpec();
    private long catalogId;
    private String sku;
    private String title;
    private String thumbnailUrl;
    private long priceCents;

    public long getCatalogId() { return catalogId; }
    public void setCatalogId(long catalogId) { this.catalogId = catalogId; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public long getPriceCents() { return priceCents; }
    public void setPriceCents(long priceCents) { this.priceCents = priceCents; }
}
