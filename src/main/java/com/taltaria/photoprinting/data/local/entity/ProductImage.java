/*
 * Plain holder for one product image's URLs, caption, position, type and file size. Nothing is
 * validated, and any field never set stays null or 0.
 */
package com.taltaria.photoprinting.data.local.entity;

import com.taltaria.photoprinting.data.local.enums.ProductImageType;

/**
 * Row of the `product_images` table. Accessor names are the ones its callers use.
 */
public class ProductImage {
    private String url;
    private String thumbnailUrl;
    private String caption;
    private int position;
    private ProductImageType imageType;
    private long fileSize;

    public String getUrl() { return url; }
    /**
     * The overloads named a are picked by argument type. a("x") sets the URL, a(ProductImageType)
     * sets the type, and a(12) with an int literal widens to a(long) and sets the file size.
     */
    public void a(String url) { this.url = url; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void b(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getCaption() { return caption; }
    public void c(String caption) { this.caption = caption; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public ProductImageType getImageType() { return imageType; }
    public void a(ProductImageType imageType) { this.imageType = imageType; }
    public long getFileSize() { return fileSize; }
    public void a(long fileSize) { this.fileSize = fileSize; }
}
