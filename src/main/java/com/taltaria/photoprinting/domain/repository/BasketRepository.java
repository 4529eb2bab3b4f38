/*
 * Declares basket operations as RxJava 2 streams: reading the basket or one entry, saving,
 * attaching, merging and deleting ProductItem objects, and checking availability. Removal and
 * clearing calls return Completable, so callers learn only whether they finished or failed, while
 * reads return Observable. The whole basket is read as TranslationBundle lists, but a single entry
 * comes back as an OrderUploadBundle, so callers must handle both types.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadBundle;

import java.util.List;

public interface BasketRepository {
  io.reactivex.Completable removeItem(long id, long limit);

  io.reactivex.Observable<List<TranslationBundle>> getBasket();

  io.reactivex.Observable<OrderUploadBundle> getBasketItem(long offset);

  io.reactivex.Observable<ProductItem> saveBasketItem(ProductItem item);

  io.reactivex.Observable<List<PhotoFile>> getBasketByCode(String code);

  io.reactivex.Observable<Boolean> checkAvailability(List<String> prices);

  io.reactivex.Observable<List<ProductItem>> attachItems(List<ProductItem> candidates, long count);

  io.reactivex.Observable<List<ProductItem>> attachItemsWithNote(List<ProductItem> candidates, String note);

  io.reactivex.Completable deleteBasketItem(ProductItem item);

  io.reactivex.Completable clearBasket(String filter);

  io.reactivex.Completable deleteItems(List<ProductItem> items);

  io.reactivex.Observable<List<ProductItem>> getItemsByIds(List<Long> ids, long category);

  io.reactivex.Observable<List<ProductItem>> mergeItems(List<ProductItem> items, long limit);
}
