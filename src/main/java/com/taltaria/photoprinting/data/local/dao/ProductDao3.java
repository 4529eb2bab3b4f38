/*
 * Declares storage of UploadedImage rows tied to basket items. It covers bulk deletes and updates,
 * an upload-status change matched by checksums, and Basket lookups returned as Single.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.UploadedImage;
import com.taltaria.photoprinting.data.local.model.Basket;

import java.util.List;

public abstract class ProductDao3 extends BaseDao<UploadedImage>{

  /** Replaces the images stored for the given basket item. */
  public void insertAll(List<UploadedImage> image, long basketItemId) {
    // The delete runs before the insert, so the item's old images are replaced by the new list
    // instead of merged with it.
    deleteByBasketItemId(basketItemId);
    insertAll(image);
  }

  public abstract int deleteByBasketItemId(long basketItemId);

  public abstract int updateUploadStatusByChecksums(String status, List<String> checksums);

  public abstract void resetByBasketItem(long localBasketItemId, long sourceId);

  public abstract void deleteByIds(List<Long> ids);

  public abstract io.reactivex.Single<Basket> findById(long id);

  public abstract void update(List<UploadedImage> uploadedImage);

  public abstract void delete(List<UploadedImage> uploadedImage);

  public abstract io.reactivex.Single<List<Basket>> findByBasketItemId(long id);
}
