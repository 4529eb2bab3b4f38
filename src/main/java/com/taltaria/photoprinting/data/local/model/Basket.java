/*
 * Plain holder for an UploadedImage, a ProductSize, a Product and a ProductSpec, with no logic.
 * Each value is read through a one-letter accessor and written through a setter named after the
 * field, not after the type it holds.
 */
package com.taltaria.photoprinting.data.local.model;

import com.taltaria.photoprinting.data.local.entity.Product;
import com.taltaria.photoprinting.data.local.entity.ProductSize;
import com.taltaria.photoprinting.data.local.entity.ProductSpec;
import com.taltaria.photoprinting.data.local.entity.UploadedImage;

public class Basket {

    private UploadedImage product;
    private ProductSize shipping;
    private Product address;
    private ProductSpec discount;

    /**
     * Returns the UploadedImage stored by setProduct.
     */
    public UploadedImage a() {
        return product;
    }

    public void setProduct(UploadedImage product) {
        this.product = product;
    }

    /**
     * Returns the ProductSize stored by setShipping.
     */
    public ProductSize b() {
        return shipping;
    }

    public void setShipping(ProductSize shipping) {
        this.shipping = shipping;
    }

    /**
     * Returns the ProductSpec stored by setDiscount.
     */
    public ProductSpec c() {
        return discount;
    }

    public void setDiscount(ProductSpec discount) {
        this.discount = discount;
    }

    /**
     * Returns the Product stored by setAddress.
     */
    public Product d() {
        return address;
    }

    public void setAddress(Product address) {
        this.address = address;
    }
}
