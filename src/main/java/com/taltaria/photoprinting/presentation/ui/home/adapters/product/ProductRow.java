/*
 * Wraps one section's products so the home list can hold them as a single item that
 * ProductSectionAdapter recognizes by type.
 */
package com.taltaria.photoprinting.presentation.ui.home.adapters.product;

import com.taltaria.photoprinting.domain.model.Product;

import java.util.List;

public class ProductRow {
  private List<Product> products;

  public ProductRow(List<Product> products) {
    this.products = products;
  }

  public List<Product> getProducts() {
    return products;
  }
}
