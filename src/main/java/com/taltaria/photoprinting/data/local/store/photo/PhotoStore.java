/*
 * Declares the photo storage operations: updating and removing photos on a page, loading or
 * syncing an album's photos, writing image parameters, deleting photos or a time range, removing
 * by key, and loading timestamped records. Each returns an observable of results or a Completable.
 */
package com.taltaria.photoprinting.data.local.store.photo;

import com.taltaria.photoprinting.domain.model.OrderPhoto;
import com.taltaria.photoprinting.domain.model.TimestampedRecord;

import io.reactivex.Observable;

import java.util.List;

public interface PhotoStore {
    Observable<List<OrderPhoto>> updatePhotos(List<OrderPhoto> photos, long selectedPageId);

    Observable<List<OrderPhoto>> removePhotos(List<OrderPhoto> photos, long pageId);

    Observable<List<OrderPhoto>> loadByAlbum(long albumId);

    Observable<List<OrderPhoto>> syncAlbum(List<Long> photoIds, long albumId);

    Observable<OrderPhoto> replaceImageParams(OrderPhoto item);

    io.reactivex.Completable updateImageParams(OrderPhoto photo);

    io.reactivex.Completable deletePhotos(List<OrderPhoto> items);

    io.reactivex.Completable deleteRange(long startTime, long endTime);

    io.reactivex.Completable removeByKey(String key);

    Observable<List<TimestampedRecord>> loadAll();
}
