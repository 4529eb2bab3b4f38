/*
 * Declares the state behind order uploading: an enable switch, overall and per-order upload
 * status, tokens, credentials, retry count, and clearing of the basket, the order and private
 * discounts. Most calls are RxJava 2 streams, but getUploadToken, hasToken and getUploadSuccess
 * return plain values straight away.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadRecord;

public interface OrderUploadRepository {
  io.reactivex.Completable setUploadEnabled(boolean isEnabled);

  io.reactivex.Observable<Boolean> updateUploadStatus(OrderUploadingStatus status);

  io.reactivex.Observable<Boolean> 

  updateUploadStatusForOrder(OrderUploadingStatus status, long orderId);

  io.reactivex.Observable<Boolean> saveUploadRecord(OrderUploadRecord record);

  String getUploadToken();

  boolean hasToken(String token);

  io.reactivex.Observable<Boolean> isUploading();

  /**
   * Each of the three clear calls emits an Integer rather than completing without a value.
   */
  io.reactivex.Observable<Integer> clearBasket();

  io.reactivex.Observable<Integer> clearOrder();

  io.reactivex.Observable<Integer> clearPrivateDiscounts();

  io.reactivex.Single<Boolean> 

  shouldClearUser();

  io.reactivex.Single<User> getCurrentUser();

  io.reactivex.Observable<Integer> getRetryCount();

  /**
   * Boxed Boolean, so it can be null as well as true or false.
   */
  Boolean getUploadSuccess();

  io.reactivex.Observable<OrderUploadRecord> getCurrentOrder();

  io.reactivex.Observable<android.support.v4.util.Pair<String, String>> getUploadCredentials();

  io.reactivex.Observable<Boolean> isSyncInProgress();
}
