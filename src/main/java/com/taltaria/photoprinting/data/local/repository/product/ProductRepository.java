/*
 * Reactive contract for reading products and prices from local storage and for replacing the
 * stored product catalogue. Single products are looked up by id or ProductType, and lists by name
 * text.
 */
package com.taltaria.photoprinting.data.local.repository.product;

import com.taltaria.photoprinting.domain.model.Contact;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.data.local.enums.ProductType;

import io.reactivex.Observable;

import java.util.List;

public interface ProductRepository {

    Observable<List<Product>> getAllProducts();

    Observable<List<Contact>> getAllPrices();

    Observable<Product> getProduct(long key);

    Observable<List<Product>> saveProducts(List<Product> products);

    Observable<List<Product>> getProductsByName(String text);

    Observable<Product> getProductByType(ProductType printBook);
}
