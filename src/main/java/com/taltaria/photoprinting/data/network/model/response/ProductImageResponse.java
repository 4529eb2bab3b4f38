/*
 * Holds one product image as received from the server: its url, an optional link, alt text, a sort
 * position and a typed image kind, plus whatever BaseResponse carries.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;
import com.taltaria.photoprinting.data.network.model.converter.ProductImageTypeConverter;

@JsonObject
public class ProductImageResponse extends BaseResponse {

    @JsonField(name = "url")
    private String url;

    @JsonField(name = "link")
    private String link;

    @JsonField(name = "alt_text")
    private String altText;

    /**
     * This is a primitive int, so an image whose JSON has no order key keeps 0. That cannot be
     * told apart from an image sent with an order of 0.
     */
    @JsonField(name = "order")
    private int order;

    /**
     * The raw "type" value is turned into a ProductImageType by ProductImageTypeConverter instead
     * of being stored as text, and both mapping directions go through that converter.
     */
    @JsonField(name = "type", typeConverter = ProductImageTypeConverter.class)
    private ProductImageType imageType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public ProductImageType getImageType() {
        return imageType;
    }

    public void setImageType(ProductImageType imageType) {
        this.imageType = imageType;
    }
}
