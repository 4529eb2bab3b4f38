/*
 * Declares product reads by id, by ProductType, by category string, as one flat list, or as
 * grouped lists. Single lookups and category lists use ProductDetails, while the flat list and the
 * groups use Product.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.model.ProductDetails;

import java.util.List;

public interface ProductRepository {
  io.reactivex.Observable<List<Product>> getProducts();

  io.reactivex.Observable<ProductDetails> getProduct(long productId);

  io.reactivex.Observable<ProductDetails> getProductByType(ProductType type);

  io.reactivex.Observable<List<ProductDetails>> 

  getProductsByCategory(String category);

  io.reactivex.Observable<List<List<Product>>> getProductGroups();
}
