package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Offer;
import com.taltaria.photoprinting.domain.model.OfferItem;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import java.util.List;

/**
 * Maps Offer rows to OfferItem models and back. layoutListTransformer and layoutEntityTransformer
 * produce the same result through the same per-element mapping.
 */
public final class LayoutMapper {
  private ObservableSource flattenLayoutLists(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) list -> mapLayoutList(list));
  }

  public ObservableTransformer<List<Offer>, List<OfferItem>> layoutListTransformer() {
    return source -> flattenLayoutLists(source);
  }

  /**
   * Results go through flatMap and toList, so order is not guaranteed and an empty input gives an
   * empty list.
   */
  private ObservableSource mapLayoutList(List offers) {
    return Observable.fromIterable(offers).flatMap((Function<Offer, ObservableSource>) offer -> mapLayoutEntityFlow(offer)).toList().toObservable();
  }

  private ObservableSource mapLayoutEntityFlow(Offer offer) {
    return Single.just(offer).compose(layoutEntityElementTransformer()).toObservable();
  }

  private ObservableSource flattenLayoutEntityLists(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) list -> mapLayoutEntityList(list));
  }

  public ObservableTransformer<List<Offer>, List<OfferItem>> layoutEntityTransformer() {
    return source -> flattenLayoutEntityLists(source);
  }

  private ObservableSource mapLayoutEntityList(List offers) {
    return Observable.fromIterable(offers).flatMap((Function<Offer, ObservableSource>) offer -> mapLayoutEntityElement(offer)).toList().toObservable();
  }

  private ObservableSource mapLayoutEntityElement(Offer offer) {
    return Single.just(offer).compose(layoutEntityElementTransformer()).toObservable();
  }

  private static SingleSource flattenLayoutEntities(Single source) {
    return source.map((Function<Offer, OfferItem>) offer -> layoutEntityToModel(offer));
  }

  public SingleTransformer<Offer, OfferItem> layoutEntityElementTransformer() {
    return source -> flattenLayoutEntities(source);
  }

  /**
   * minimumOrder is unboxed here, so an offer with no minimum order throws, and the error fails
   * the whole list.
   */
  private static OfferItem layoutEntityToModel(Offer offer) {
    OfferItem offerItem = new OfferItem();
    offerItem.setOfferId(offer.getOfferId());
    offerItem.setExpiresAt(offer.getExpiresAt());
    offerItem.setTerms(offer.getTerms());
    offerItem.setTitle(offer.getTitle());
    offerItem.setCouponCode(offer.getCouponCode());
    offerItem.setSubtitle(offer.getSubtitle());
    offerItem.setUsageLimit(offer.getUsageLimit());
    offerItem.setDiscountRate(offer.getDiscountRate());
    offerItem.setSlug(offer.getSlug());
    offerItem.setMinimumOrder(offer.getMinimumOrder().doubleValue());
    return offerItem;
  }

  private ObservableSource flattenLayoutModelLists(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) list -> mapLayoutModelList(list));
  }

  /**
   * Used on the write path; each OfferItem becomes one Offer with no id attached.
   */
  public ObservableTransformer<List<OfferItem>, List<Offer>> layoutModelListTransformer() {
    return source -> flattenLayoutModelLists(source);
  }

  private ObservableSource mapLayoutModelList(List orderItems) {
    return Observable.fromIterable(orderItems).flatMap((Function<OfferItem, ObservableSource>) offerItem -> mapLayoutModelFlow(offerItem)).toList().toObservable();
  }

  private ObservableSource mapLayoutModelFlow(OfferItem offerItem) {
    return Single.just(offerItem).compose(layoutModelElementTransformer()).toObservable();
  }

  private static SingleSource flattenLayoutModels(Single source) {
    return source.map((Function<OfferItem, Offer>) offerItem -> layoutModelToEntity(offerItem));
  }

  private SingleTransformer<OfferItem, Offer> layoutModelElementTransformer() {
    return source -> flattenLayoutModels(source);
  }

  /**
   * The primitive minimumOrder is boxed for storage, so entities built here never hold null in
   * that field.
   */
  private static Offer layoutModelToEntity(OfferItem offerItem) {
    Offer offer = new Offer();
    offer.setOfferId(offerItem.getOfferId());
    offer.setExpiresAt(offerItem.getExpiresAt());
    offer.setTerms(offerItem.getTerms());
    offer.setTitle(offerItem.getTitle());
    offer.setCouponCode(offerItem.getCouponCode());
    offer.setSubtitle(offerItem.getSubtitle());
    offer.setUsageLimit(offerItem.getUsageLimit());
    offer.setDiscountRate(offerItem.getDiscountRate());
    offer.setSlug(offerItem.getSlug());
    offer.setMinimumOrder(Double.valueOf(offerItem.getMinimumOrder()));
    return offer;
  }
}
