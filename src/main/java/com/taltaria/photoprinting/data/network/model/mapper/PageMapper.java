/*
 * Flattens a response of named page groups into one flat list of CartItem, tagging each page with
 * the name of the group it came from. Each group's pages are mapped one by one through
 * Single-based transformers, collected per group, and then appended in turn to a single list
 * created for that response. A null or empty group map yields an empty list, and the groups appear
 * in the map's own iteration order.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.PageMapResponse;
import com.taltaria.photoprinting.data.network.model.response.PageResponse;
import com.taltaria.photoprinting.domain.model.CartItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class PageMapper {

    private ObservableSource<List<CartItem>> flatMapPageMap(final Observable<PageMapResponse> upstream) {
        return upstream
                .flatMap(this::toPageList);
    }

    public io.reactivex.ObservableTransformer<PageMapResponse, List<CartItem>> transformPageMap() {
        return upstream -> flatMapPageMap(upstream);
    }

    /**
     * The empty check runs before entrySet is used, so a null group map never reaches
     * flattenPages.
     */
    private Observable<List<CartItem>> toPageList(final PageMapResponse source) {
        if (source.getPageGroups() == null || source.getPageGroups().size() == 0) {
            return Observable.just(new ArrayList<>());
        }

        ArrayList<CartItem> pages = new ArrayList<>();
        return Observable
                .just(pages)
                .flatMap(page -> flattenPages(source, page));
    }

    /**
     * The per-group lists arrive in the order of the map's entries, and addAllPages appends them
     * to the supplied list.
     */
    private ObservableSource<List<CartItem>> flattenPages(PageMapResponse source, ArrayList<CartItem> pages) {
        return Observable.fromIterable(source.getPageGroups().entrySet())
                .flatMap(this::mapPageEntry)
                .toList()
                .toObservable()
                .map(data -> addAllPages(pages, data));
    }

    /**
     * Maps every page of one group, passing the group key along so each page records its group.
     */
    private ObservableSource<List<CartItem>> mapPageEntry(Map.Entry<String, List<PageResponse>> source) {
        return Observable.fromIterable(source.getValue())
                .flatMap(page -> mapPageResponse(source, page))
                .toList()
                .toObservable();
    }

    private ObservableSource<CartItem> mapPageResponse(Map.Entry<String, List<PageResponse>> source, PageResponse response) {
        return Single.just(response)
                .compose(pageTransformer(source.getKey()))
                .toObservable();
    }

    /**
     * Appends every group's pages to the given list and returns that same list.
     */
    private static ArrayList<CartItem> addAllPages(ArrayList<CartItem> pages, List<List<CartItem>> source) {
        for (int page = 0; page < source.size(); page++) {
            pages.addAll(source.get(page));
        }

        return pages;
    }

    private static SingleSource<CartItem> mapPageSingle(final String key, Single<PageResponse> upstream) {
        return upstream
                .map(data -> toPage(key, data));
    }

    private SingleTransformer<PageResponse, CartItem> pageTransformer( String key) {
        return upstream -> mapPageSingle(key, upstream);
    }

    /**
     * Copies the page fields and sets the group name from the map key.
     */
    private static CartItem toPage(String key, final PageResponse source) {
        CartItem page = new CartItem();
        page.setId(source.getId());
        page.setSlug(source.getSlug());
        page.setTitle(source.getTitle());
        page.setContent(source.getContent());
        page.setOpenFrom(source.getOpenFrom());
        page.setOpenTo(source.getOpenTo());
        page.setGroupName(key);

        return page;
    }
}
