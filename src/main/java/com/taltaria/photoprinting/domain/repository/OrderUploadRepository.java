package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadRecord;

/**
 * Upload state; some members return plain values at once, others return RxJava types.
 */
public interface OrderUploadRepository {
  io.reactivex.a_2 setUploadEnabled(boolean isEnabled);

  io.reactivex.l<Boolean> updateUploadStatus(OrderUploadingStatus status);

  io.reactivex.l<Boolean> 

  updateUploadStatusForOrder(OrderUploadingStatus status, long orderId);

  io.reactivex.l<Boolean> saveUploadRecord(OrderUploadRecord record);

  /**
   * Returns a String directly, with no RxJava wrapper.
   */
  String getUploadToken();

  boolean hasToken(String token);

  io.reactivex.l<Boolean> isUploading();

  io.reactivex.l<Integer> getPendingCount();

  io.reactivex.l<Integer> getFailedCount();

  io.reactivex.l<Integer> getCompletedCount();

  io.reactivex.s<Boolean> 

  isOrderUploaded();

  io.reactivex.s<User> getUserProfile();

  io.reactivex.l<Integer> getRetryCount();

  /**
   * Boxed Boolean, so callers should allow for null before unboxing.
   */
  Boolean getUploadSuccess();

  io.reactivex.l<OrderUploadRecord> getCurrentOrder();

  /**
   * Emits a pair of two String values.
   */
  io.reactivex.l<android.support.v4.g.j<String, String>> getUploadCredentials();

  io.reactivex.l<Boolean> isSyncInProgress();
}
