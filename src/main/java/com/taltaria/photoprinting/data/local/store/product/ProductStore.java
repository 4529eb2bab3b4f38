package com.taltaria.photoprinting.data.local.store.product;

import com.taltaria.photoprinting.domain.model.DomainCurrency;

import io.reactivex.l;

import java.util.List;

/**
 * Local store for currency items keyed by a string id.
 */
public interface ProductStore {
    l<List<DomainCurrency>> saveProducts(List<DomainCurrency> products);

    /**
     * Emits the default model when nothing is stored under the id.
     */
    l<DomainCurrency> findProduct(String id);
}
