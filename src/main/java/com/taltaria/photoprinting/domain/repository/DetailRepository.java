/*
 * Declares lookups of a product's detail, returned as ShippingDetails, and of one variant chosen
 * by both its id and its group.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.ShippingDetails;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;

public interface DetailRepository {
  io.reactivex.Observable<ShippingDetails> getProductDetail(String productId);

  io.reactivex.Observable<TranslationBundle> getVariant(String variantId, String variantGroup);
}
