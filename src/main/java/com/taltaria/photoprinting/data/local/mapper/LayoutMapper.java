/*
 * Converts between stored Offer rows and OrderItem3 models with RxJava transformers, list-wise and
 * element-wise. layoutListTransformer and layoutEntityTransformer run the same path: each emitted
 * list is split with fromIterable, each Offer goes through layoutEntityElementTransformer inside a
 * Single, and toList gathers the results into one list per input list. layoutModelListTransformer
 * runs the mirror path back to Offer without any id. The class declares no fields.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Offer;
import com.taltaria.photoprinting.domain.model.OrderItem3;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import java.util.List;

public final class LayoutMapper {
  private ObservableSource flattenLayoutLists(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) list -> mapLayoutList(list));
  }

  public ObservableTransformer<List<Offer>, List<OrderItem3>> layoutListTransformer() {
    return source -> flattenLayoutLists(source);
  }

  private ObservableSource mapLayoutList(List offers) {
    return Observable.fromIterable(offers).flatMap((Function<Offer, ObservableSource>) offer -> mapLayoutEntityFlow(offer)).toList().toObservable();
  }

  private ObservableSource mapLayoutEntityFlow(Offer offer) {
    return Single.just(offer).compose(layoutEntityElementTransformer()).toObservable();
  }

  private ObservableSource flattenLayoutEntityLists(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) list -> mapLayoutEntityList(list));
  }

  /**
   * Same result as layoutListTransformer; PhotoOrderMapper uses this one for an order's coupon
   * list, and an empty list still produces one empty list, which that caller's zip needs in order
   * to emit.
   */
  public ObservableTransformer<List<Offer>, List<OrderItem3>> layoutEntityTransformer() {
    return source -> flattenLayoutEntityLists(source);
  }

  private ObservableSource mapLayoutEntityList(List offers) {
    return Observable.fromIterable(offers).flatMap((Function<Offer, ObservableSource>) offer -> mapLayoutEntityElement(offer)).toList().toObservable();
  }

  private ObservableSource mapLayoutEntityElement(Offer offer) {
    return Single.just(offer).compose(layoutEntityElementTransformer()).toObservable();
  }

  private static SingleSource flattenLayoutEntities(Single source) {
    return source.map((Function<Offer, OrderItem3>) offer -> layoutEntityToModel(offer));
  }

  /**
   * Public so a single Offer can be mapped on its own; the returned Single emits exactly one
   * OrderItem3 or an error.
   */
  public SingleTransformer<Offer, OrderItem3> layoutEntityElementTransformer() {
    return source -> flattenLayoutEntities(source);
  }

  private static OrderItem3 layoutEntityToModel(Offer offer) {
    OrderItem3 offerItem = new OrderItem3();
    offerItem.setShippingCostId(offer.a());
    offerItem.setShippingName(offer.b());
    offerItem.setShippingDescription(offer.c());
    offerItem.setPrice(offer.d());
    offerItem.setCurrencyCode(offer.e());
    offerItem.setRegionId(offer.f());
    offerItem.setRegionName(offer.g());
    offerItem.setCountryId(offer.h());
    offerItem.setUuid(offer.i());
    offerItem.setAdditionalProductPrice(offer.k().doubleValue());
    return offerItem;
  }

  private ObservableSource flattenLayoutModelLists(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) list -> mapLayoutModelList(list));
  }

  public ObservableTransformer<List<OrderItem3>, List<Offer>> layoutModelListTransformer() {
    return source -> flattenLayoutModelLists(source);
  }

  /**
   * Output order matches input order because each inner Single completes synchronously inside
   * flatMap.
   */
  private ObservableSource mapLayoutModelList(List orderItems) {
    return Observable.fromIterable(orderItems).flatMap((Function<OrderItem3, ObservableSource>) offerItem -> mapLayoutModelFlow(offerItem)).toList().toObservable();
  }

  private ObservableSource mapLayoutModelFlow(OrderItem3 offerItem) {
    return Single.just(offerItem).compose(layoutModelElementTransformer()).toObservable();
  }

  private static SingleSource flattenLayoutModels(Single source) {
    return source.map((Function<OrderItem3, Offer>) offerItem -> layoutModelToEntity(offerItem));
  }

  private SingleTransformer<OrderItem3, Offer> layoutModelElementTransformer() {
    return source -> flattenLayoutModels(source);
  }

  /**
   * Several setters share a one-letter name and differ only in parameter type, so the casts decide
   * which overload receives each value; dropping or changing a cast can send a value to a
   * different overload.
   */
  private static Offer layoutModelToEntity(OrderItem3 offerItem) {
    Offer offer = new Offer();
    offer.a((long) offerItem.getShippingCostId());
    offer.a(offerItem.getShippingName());
    offer.b(offerItem.getShippingDescription());
    offer.a((double) offerItem.getPrice());
    offer.c(offerItem.getCurrencyCode());
    offer.b((long) offerItem.getRegionId());
    offer.d(offerItem.getRegionName());
    offer.a((int) offerItem.getCountryId());
    offer.e(offerItem.getUuid());
    offer.a(Double.valueOf(offerItem.getAdditionalProductPrice()));
    return offer;
  }
}
