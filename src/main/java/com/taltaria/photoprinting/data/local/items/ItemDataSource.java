/*
 * Declares reactive bulk insert and read operations for product specs held in local storage.
 */
package com.taltaria.photoprinting.data.local.items;

import com.taltaria.photoprinting.domain.model.ProductSpec;

import io.reactivex.Observable;

import java.util.List;

public interface ItemDataSource {

    Observable<List<ProductSpec>> insertAll(List<ProductSpec> data);

    Observable<List<ProductSpec>> getAll();

}
