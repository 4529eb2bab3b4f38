/*
 * Describes one product as sent by the server: its numeric id, name, description and strapline,
 * the category, collection and product slugs and names, a base flag, a sort order, and an optional
 * nested ProductResponse under "data". Setters fill the fields during JSON parsing. Any key the
 * JSON lacks keeps its default: null for strings and the nested product, false for isBase, and 0
 * for id and order.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductResponse extends BaseResponse {

    @JsonField(name = "id")
    private long id;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "description")
    private String description;

    @JsonField(name = "strapline")
    private String strapline;

    @JsonField(name = "category_name")
    private String categoryName;

    @JsonField(name = "category_slug")
    private String categorySlug;

    @JsonField(name = "collection_name")
    private String collectionName;

    @JsonField(name = "collection_slug")
    private String collectionSlug;

    @JsonField(name = "product_slug")
    private String productSlug;

    /**
     * Package-private, unlike the other fields. Holds a second ProductResponse of the same shape,
     * which may itself have its own data entry.
     */
    @JsonField(name = "data")
    ProductResponse data;

    /**
     * Defaults to false, so this stays false unless the JSON has "is_base":true.
     */
    @JsonField(name = "is_base")
    private boolean isBase = false;

    @JsonField(name = "order")
    private int order;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStrapline() {
        return strapline;
    }

    public void setStrapline(String strapline) {
        this.strapline = strapline;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategorySlug() {
        return categorySlug;
    }

    public void setCategorySlug(String categorySlug) {
        this.categorySlug = categorySlug;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getCollectionSlug() {
        return collectionSlug;
    }

    public void setCollectionSlug(String collectionSlug) {
        this.collectionSlug = collectionSlug;
    }

    public String getProductSlug() {
        return productSlug;
    }

    public void setProductSlug(String productSlug) {
        this.productSlug = productSlug;
    }

    public boolean isBase() {
        return isBase;
    }

    /**
     * The setter is named setBase rather than setIsBase; the JSON mapper calls it for the
     * "is_base" key.
     */
    public void setBase(boolean base) {
        isBase = base;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public ProductResponse getData() {
        return data;
    }

    public void setData(ProductResponse data) {
        this.data = data;
    }
}
