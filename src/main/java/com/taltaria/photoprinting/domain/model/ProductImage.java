/*
 * Mutable holder for one product image's URL, alt text, link, order and ProductImageType; every
 * accessor reads or stores the value as given, with no checks.
 */
package com.taltaria.photoprinting.domain.model;

import com.taltaria.photoprinting.data.local.enums.ProductImageType;

public class ProductImage {
    private String url;
    private String altText;
    private String link;
    /**
     * Stored as a primitive, so it is 0 until setOrder is called, and nothing in this class sorts
     * images by it.
     */
    private int order;
    private ProductImageType imageType;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getAltText() { return altText; }
    public void setAltText(String altText) { this.altText = altText; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public ProductImageType getImageType() { return imageType; }
    public void setImageType(ProductImageType imageType) { this.imageType = imageType; }
}
