package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadBundle;

import java.util.List;

/**
 * Basket access; every method returns an RxJava type and runs on subscription.
 */
public interface BasketRepository {
  /**
   * Takes both an item id and a limit.
   */
  io.reactivex.a_2 removeItem(long id, long limit);

  io.reactivex.l<List<TranslationBundle>> getBasket();

  io.reactivex.l<OrderUploadBundle> getBasketItem(long offset);

  io.reactivex.l<ProductItem> saveBasketItem(ProductItem item);

  io.reactivex.l<List<PhotoFile>> getBasketByCode(String code);

  io.reactivex.l<Boolean> checkAvailability(List<String> prices);

  /**
   * The count argument goes with the candidate list passed in.
   */
  io.reactivex.l<List<ProductItem>> attachItems(List<ProductItem> candidates, long count);

  /**
   * Same shape as attachItems, with a text note in place of the count.
   */
  io.reactivex.l<List<ProductItem>> attachItemsWithNote(List<ProductItem> candidates, String note);

  io.reactivex.a_2 deleteBasketItem(ProductItem item);

  io.reactivex.a_2 clearBasket(String filter);

  io.reactivex.a_2 deleteItems(List<ProductItem> items);

  /**
   * Looks up items by a list of ids within one category value.
   */
  io.reactivex.l<List<ProductItem>> getItemsByIds(List<Long> ids, long category);

  io.reactivex.l<List<ProductItem>> mergeItems(List<ProductItem> items, long limit);
}
