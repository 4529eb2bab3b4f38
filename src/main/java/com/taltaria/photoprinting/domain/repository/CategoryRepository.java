/*
 * Declares two reads: categories as lists of ProductSpec and category filters as lists of Price.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.ProductSpec;
import com.taltaria.photoprinting.presentation.model.Price;

import java.util.List;

public interface CategoryRepository {
  io.reactivex.Observable<List<ProductSpec>> getCategories();

  io.reactivex.Observable<List<Price>> getCategoryFilters();
}
