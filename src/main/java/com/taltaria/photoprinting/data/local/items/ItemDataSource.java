package com.taltaria.photoprinting.data.local.items;

import com.taltaria.photoprinting.domain.model.ProductSpec;

import io.reactivex.l;

import java.util.List;

/**
 * Local store of product specs, exposed as RxJava streams so callers can chain and pick threads.
 */
public interface ItemDataSource {

    l<List<ProductSpec>> insertAll(List<ProductSpec> data);

    l<List<ProductSpec>> getAll();

}
