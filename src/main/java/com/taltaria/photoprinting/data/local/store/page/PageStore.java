/*
 * Declares saving, loading and deleting by id of stored pages, modelled as OrderItem2 values.
 */
package com.taltaria.photoprinting.data.local.store.page;

import com.taltaria.photoprinting.domain.model.OrderItem2;

import io.reactivex.Observable;

import java.util.List;

public interface PageStore {
    Observable<List<OrderItem2>> savePages(List<OrderItem2> items);

    Observable<List<OrderItem2>> loadPages();

    io.reactivex.Completable deletePage(long pageId);
}
