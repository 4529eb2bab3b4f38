/*
 * Converts discount lists and single discounts between the domain Discount and the local Discount
 * entity as RxJava transformers. The local direction takes a product id, captures it in each
 * lambda down to toLocalItem and stamps it on every entity; the domain direction takes no argument
 * and does not read the product id back. Lists are flattened, converted item by item through
 * Single transformers and collected again with toList. The apply-to types travel as one delimited
 * string, written by joinDiscountTypes and read by parseDiscountTypes.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.common.util.PrefixedJoiner;
import com.taltaria.photoprinting.data.local.enums.DiscountApplyToType;
import com.taltaria.photoprinting.domain.model.Discount;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscountMapper {

  private ObservableSource applyIdToObservable(Long productId, Observable observable) {
    return observable
        .flatMap((Function<List, ObservableSource>) categories -> applyIdToList(productId, categories));
  }

  public ObservableTransformer<List<Discount>, List<com.taltaria.photoprinting.data.local.entity.Discount>>
      toLocalListTransformer(Long productId) {
    return upstream -> applyIdToObservable(productId, upstream);
  }


  private ObservableSource applyIdToList(Long productId, List<Discount> categories) {
    // An empty input list still completes, and toList then emits an empty list.
    return Observable.fromIterable(categories)
        .flatMap(item -> applyIdToItem(productId, item))
        .toList()
        .toObservable();
  }

  private ObservableSource applyIdToItem(Long productId, Discount category) {
    return Single.just(category)
        .compose(toLocalSingleTransformer(productId))
        .toObservable();
  }

  private SingleSource applyIdToSingle(Long productId,
                                          Single upstream) {
    return upstream.map((Function<Discount, com.taltaria.photoprinting.data.local.entity.Discount>)
        category -> toLocalItem(productId, category));
  }

  public SingleTransformer<Discount, com.taltaria.photoprinting.data.local.entity.Discount>
      toLocalSingleTransformer(Long productId) {
    return upstream -> applyIdToSingle(productId, upstream);
  }

  private com.taltaria.photoprinting.data.local.entity.Discount toLocalItem(Long productId, Discount domainItem) {
    com.taltaria.photoprinting.data.local.entity.Discount discount = new com.taltaria.photoprinting.data.local.entity.Discount();
    discount.setId(domainItem.getDiscountId());
    discount.setCode(domainItem.getCode());
    discount.setValue(domainItem.getAmount());
    discount.setType(domainItem.getType());
    discount.setDescription(domainItem.getDescription());
    discount.setStartDate(domainItem.getStartDate());
    discount.setEndDate(domainItem.getEndDate());
    discount.setMaxUses(domainItem.getUsageLimit());
    // The apply-to types are saved as one comma-delimited string in the note column.
    discount.setNote(joinDiscountTypes(",", domainItem.getApplyTo()));
    discount.setUsedCount(domainItem.getMinQuantity());
    discount.setMinQuantity(domainItem.getMaxQuantity());
    discount.setSku(domainItem.getTitle());
    discount.setCategory(domainItem.getNotes());
    discount.setAmountType(domainItem.getAmountType());
    discount.setProductId(productId);
    return discount;
  }

  private ObservableSource toDomainObservable(Observable observable) {
    return observable.flatMap((Function<List, ObservableSource>) this::toDomainList);
  }

  public ObservableTransformer<List<com.taltaria.photoprinting.data.local.entity.Discount>, List<Discount>> toDomainListTransformer() {
    // Public entry point for loading; each emitted entity list becomes one list of domain
    // discounts.
    return upstream -> toDomainObservable(upstream);
  }

  private ObservableSource toDomainList(List<com.taltaria.photoprinting.data.local.entity.Discount> discounts) {
    return Observable.fromIterable(discounts)
        .flatMap(this::toDomainItemSingle)
        .toList()
        .toObservable();
  }

  private ObservableSource toDomainItemSingle(com.taltaria.photoprinting.data.local.entity.Discount category) {
    return Single.just(category)
        .compose(toDomainSingleTransformer())
        .toObservable();
  }

  private SingleSource toDomainSingle(Single upstream) {
    return upstream.map((Function<com.taltaria.photoprinting.data.local.entity.Discount, Discount>) this::toDomainItem);
  }

  public SingleTransformer<com.taltaria.photoprinting.data.local.entity.Discount, Discount>
      toDomainSingleTransformer() {
    return upstream -> toDomainSingle(upstream);
  }

  private Discount toDomainItem(com.taltaria.photoprinting.data.local.entity.Discount localItem) {
    Discount discount = new Discount();
    discount.setDiscountId(localItem.getId());
    discount.setCode(localItem.getCode());
    discount.setAmount(localItem.getValue());
    discount.setType(localItem.getType());
    discount.setAmountType(localItem.getAmountType());
    discount.setDescription(localItem.getDescription());
    discount.setStartDate(localItem.getStartDate());
    discount.setEndDate(localItem.getEndDate());
    discount.setUsageLimit(localItem.getMaxUses());
    // Reads the note column with the same comma delimiter that toLocalItem passes to the joiner.
    discount.setApplyTo(parseDiscountTypes(",", localItem.getNote()));
    discount.setMinQuantity(localItem.getUsedCount());
    discount.setMaxQuantity(localItem.getMinQuantity());
    discount.setTitle(localItem.getSku());
    discount.setNotes(localItem.getCategory());
    return discount;
  }

  private String joinDiscountTypes(String delimiter, List<DiscountApplyToType> discountTypes) {
    PrefixedJoiner joiner = new PrefixedJoiner(delimiter);
    // A null list throws NullPointerException here; an empty list adds nothing to the joiner.
    for (DiscountApplyToType discountApplyToType : discountTypes) {
      // Names are upper-cased before joining, and parseDiscountTypes upper-cases each piece again
      // before valueOf, which matches constants whose names are upper case.
      joiner.add(discountApplyToType.name().toUpperCase());
    }
    return joiner.toString();
  }

  /**
   * Null or an empty string gives an empty list. Any name that is not an enum constant makes
   * valueOf throw.
   */
  private List<DiscountApplyToType> parseDiscountTypes(String delimiter, String string) {
    if (string == null || string.isEmpty()) {
      return new ArrayList<>();
    }
    // String.split takes a regular expression; a plain comma matches literally, trailing empty
    // pieces are dropped and spaces are not trimmed, so "A,B," gives two names while " B" would
    // fail valueOf.
    ArrayList<String> discountTypes = new ArrayList<>(Arrays.asList(string.split(delimiter)));
    List<DiscountApplyToType> discountList = new ArrayList<>();
    for (String type : discountTypes) {
      discountList.add(DiscountApplyToType.valueOf(type.toUpperCase()));
    }
    return discountList;
  }
}
