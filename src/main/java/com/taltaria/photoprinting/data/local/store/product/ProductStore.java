/*
 * Declares saving currency models and finding one by string id, emitting DomainCurrency values as
 * observables.
 */
package com.taltaria.photoprinting.data.local.store.product;

import com.taltaria.photoprinting.domain.model.DomainCurrency;

import io.reactivex.Observable;

import java.util.List;

public interface ProductStore {
    Observable<List<DomainCurrency>> saveProducts(List<DomainCurrency> products);

    Observable<DomainCurrency> findProduct(String id);
}
