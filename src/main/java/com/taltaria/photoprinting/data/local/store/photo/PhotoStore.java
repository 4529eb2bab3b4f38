package com.taltaria.photoprinting.data.local.store.photo;

import com.taltaria.photoprinting.domain.model.OrderPhoto;
import com.taltaria.photoprinting.domain.model.TimestampedRecord;

import io.reactivex.l;

import java.util.List;

public interface PhotoStore {
    /**
     * Stores the given photos under the page and emits the page's photos as stored afterwards.
     */
    l<List<OrderPhoto>> updatePhotos(List<OrderPhoto> photos, long selectedPageId);

    l<List<OrderPhoto>> removePhotos(List<OrderPhoto> photos, long pageId);

    l<List<OrderPhoto>> loadByAlbum(long albumId);

    l<List<OrderPhoto>> syncAlbum(List<Long> photoIds, long albumId);

    l<OrderPhoto> replaceImageParams(OrderPhoto item);

    io.reactivex.a_2 updateImageParams(OrderPhoto photo);

    io.reactivex.a_2 deletePhotos(List<OrderPhoto> items);

    io.reactivex.a_2 deleteRange(long startTime, long endTime);

    io.reactivex.a_2 removeByKey(String key);

    /**
     * Emits every stored timestamped record, or an empty list when none exist.
     */
    l<List<TimestampedRecord>> loadAll();
}
