package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.model.ProductDetails;

import java.util.List;

/**
 * Product lookups by id, by type or by category.
 */
public interface ProductRepository {
  io.reactivex.l<List<Product>> getProducts();

  io.reactivex.l<ProductDetails> getProduct(long productId);

  io.reactivex.l<ProductDetails> getProductByType(ProductType type);

  io.reactivex.l<List<ProductDetails>> 

  getProductsByCategory(String category);

  /**
   * Each inner list is one group of products.
   */
  io.reactivex.l<List<List<Product>>> getProductGroups();
}
