package com.taltaria.photoprinting.data.local.store.page;

import com.taltaria.photoprinting.domain.model.OrderItem2;

import io.reactivex.l;

import java.util.List;

/**
 * Page store whose save replaces everything stored.
 */
public interface PageStore {
    l<List<OrderItem2>> savePages(List<OrderItem2> items);

    l<List<OrderItem2>> loadPages();

    /**
     * Completes after the page with this id is deleted.
     */
    io.reactivex.a_2 deletePage(long pageId);
}
