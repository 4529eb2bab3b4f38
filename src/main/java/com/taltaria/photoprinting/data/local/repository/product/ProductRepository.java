package com.taltaria.photoprinting.data.local.repository.product;

import com.taltaria.photoprinting.domain.model.Contact;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.data.local.enums.ProductType;

import io.reactivex.l;

import java.util.List;

public interface ProductRepository {

    l<List<Product>> getAllProducts();

    l<List<Contact>> getAllPrices();

    l<Product> getProduct(long key);

    /**
     * Replaces all stored products with the given list.
     */
    l<List<Product>> saveProducts(List<Product> products);

    l<List<Product>> getProductsByName(String text);

    /**
     * Looks up the single product of the given type.
     */
    l<Product> getProductByType(ProductType printBook);
}
