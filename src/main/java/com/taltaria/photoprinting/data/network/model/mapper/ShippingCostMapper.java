/*
 * Flattens a two-level map of shipping cost responses into one list of domain OrderItem3 objects,
 * and separately turns OrderItem3 objects into CartItem3 for display. The map path walks the outer
 * map, then each inner map, then each response list. It carries the inner map's key down so that
 * the key becomes each item's country id. Both paths end in toList, so each upstream emission
 * yields one list, which is empty when there is nothing to map.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.ShippingCostResponse;
import com.taltaria.photoprinting.domain.model.OrderItem3;
import com.taltaria.photoprinting.presentation.model.CartItem3;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ShippingCostMapper {
  public ShippingCostMapper() {}

  private ObservableSource mapShippingMap(
      Observable<Map<String, Map<String, List<ShippingCostResponse>>>> upstream) {
    return upstream.flatMap(this::flattenCountries);
  }

  public ObservableTransformer<Map<String, Map<String, List<ShippingCostResponse>>>, List<OrderItem3>>
      shippingCostTransformer() {
    return this::mapShippingMap;
  }

  private ObservableSource flattenCountries(
      Map<String, Map<String, List<ShippingCostResponse>>> entries) {
    // Only the outer map's values are walked and its keys are never read; items from every entry
    // end up in one flat list.
    return Observable
        .fromIterable(entries.entrySet())
        .flatMap(this::flattenCountryEntry)
        .toList()
        .toObservable();
  }

  private ObservableSource flattenCountryEntry(Map.Entry<String, Map<String, List<ShippingCostResponse>>> entry) {
    return Observable
        .just(entry.getValue())
        .flatMap(this::flattenRegions);
  }

  private ObservableSource flattenRegions(Map<String, List<ShippingCostResponse>> entries) {
    return Observable
        .fromIterable(entries.entrySet())
        .flatMap(this::flattenRegionEntry);
  }

  /**
   * The inner key travels with its list so that each response can be tagged with it.
   */
  private ObservableSource flattenRegionEntry(Map.Entry<String, List<ShippingCostResponse>> entry) {
    return Observable
        .just(entry.getValue())
        .flatMap(
            entries ->
                flattenResponses(entry, entries));
  }

  private ObservableSource flattenResponses(
      Map.Entry<String, List<ShippingCostResponse>> entry,
      List<ShippingCostResponse> entries) {
    // Observable.fromIterable rejects a null list with a NullPointerException, which fails the
    // whole map.
    return Observable.fromIterable(entries).flatMap(
        response ->
            toShippingCostEntry(entry, response));
  }

  private ObservableSource toShippingCostEntry(
      Map.Entry<String, List<ShippingCostResponse>> entry,
      ShippingCostResponse response) {
    // Going through a Single lets the key be bound into the transformer; the result is turned back
    // into an Observable for flatMap.
    return Single
        .just(response)
        .compose(responseSingleTransformer(entry.getKey())).toObservable();
  }

  private static SingleSource mapResponseSingle(
      String country, Single<ShippingCostResponse> upstream) {
    return upstream.map(response -> toShippingCost(country, response));
  }

  private SingleTransformer<ShippingCostResponse, OrderItem3>
      responseSingleTransformer(String country) {
    return upstream -> mapResponseSingle(country, upstream);
  }

  private static OrderItem3 toShippingCost(
      String country, ShippingCostResponse response) {
    OrderItem3 shippingCost = new OrderItem3();
    // Every mapping assigns a fresh random UUID, so the same response mapped twice yields two
    // items with different uuids.
    shippingCost.setUuid(UUID.randomUUID().toString());
    shippingCost.setShippingCostId(response.getShippingCostId());
    shippingCost.setShippingName(response.getShippingName());
    shippingCost.setPrice(response.getPrice());
    shippingCost.setShippingDescription(response.getShippingDescription());
    shippingCost.setRegionId(response.getRegionId());
    shippingCost.setRegionName(response.getRegionName());
    shippingCost.setCurrencyCode(response.getCurrencyCode());
    shippingCost.setAdditionalProductPrice(response.getAdditionalProductPrice());
    // The key is parsed as a decimal integer, so "12" gives 12; any other text makes
    // Integer.valueOf throw NumberFormatException, which errors the stream.
    shippingCost.setCountryId(Integer.valueOf(country));
    shippingCost.setAdditionalProductPrice(response.getAdditionalProductPrice());
    return shippingCost;
  }

  private ObservableSource mapListItems(
      Observable<List<OrderItem3>> upstream) {
    return upstream.flatMap(this::flattenList);
  }

  /**
   * Maps each OrderItem3 list to a CartItem3 list of the same length; an empty list gives an empty
   * list.
   */
  public ObservableTransformer<List<OrderItem3>, List<CartItem3>>
  listTransformer() {
    return this::mapListItems;
  }

  /**
   * Each item goes through a synchronous map, so flatMap keeps the input order here.
   */
  private ObservableSource flattenList(List<OrderItem3> items) {
    return Observable
        .fromIterable(items)
        .flatMap(this::mapItemToProduct)
        .toList()
        .toObservable();
  }

  private ObservableSource mapItemToProduct(OrderItem3 item) {
    return Observable
        .just(item)
        .compose(itemTransformer());
  }

  private static ObservableSource mapItemsToPresentation(
      Observable<OrderItem3> upstream) {
    return upstream.map(ShippingCostMapper::toPresentationItem);
  }

  public ObservableTransformer<OrderItem3, CartItem3>
  itemTransformer() {
    return ShippingCostMapper::mapItemsToPresentation;
  }

  /**
   * Fields land under other names: shippingCostId becomes productId, shippingName becomes
   * previewUrl, shippingDescription becomes title and additionalProductPrice becomes total. The
   * uuid is carried over unchanged, which links each CartItem3 to its OrderItem3.
   */
  private static CartItem3 toPresentationItem(OrderItem3 item) {
    CartItem3 baseItem = new CartItem3();
    baseItem.setUuid(item.getUuid());
    baseItem.setProductId(item.getShippingCostId());
    baseItem.setPreviewUrl(item.getShippingName());
    baseItem.setTitle(item.getShippingDescription());
    baseItem.setPrice(item.getPrice());
    baseItem.setCurrency(item.getCurrencyCode());
    baseItem.setTotal(item.getAdditionalProductPrice());
    baseItem.setRegionName(item.getRegionName());
    baseItem.setCountryId(item.getCountryId());
    baseItem.setRegionId(item.getRegionId());
    return baseItem;
  }
}
