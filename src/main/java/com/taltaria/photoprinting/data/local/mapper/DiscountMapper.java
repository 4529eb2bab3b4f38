package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.common.util.PrefixedJoiner;
import com.taltaria.photoprinting.data.local.enums.DiscountApplyToType;
import com.taltaria.photoprinting.domain.model.Discount;

import io.reactivex.b.f;
import io.reactivex.l;
import io.reactivex.o;
import io.reactivex.p;
import io.reactivex.s;
import io.reactivex.u;
import io.reactivex.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Converts discounts between the domain model and the local entity, per item or per list, in
 * either direction.
 */
public class DiscountMapper {

  private o applyIdToObservable(Long productId, l observable) {
    return observable
        .b((f<List, o>) categories -> applyIdToList(productId, categories));
  }

  /**
   * Every entity built from the list is stamped with the given productId, overriding whatever
   * product link the domain item had.
   */
  public p<List<Discount>, List<com.taltaria.photoprinting.data.local.entity.Discount>>
      toLocalListTransformer(Long productId) {
    return upstream -> applyIdToObservable(productId, upstream);
  }


  /**
   * Each item is mapped on its own, then collected back into a single list, so an empty input
   * emits one empty list rather than nothing.
   */
  private o applyIdToList(Long productId, List<Discount> categories) {
    return l.a(categories)
        .b(item -> applyIdToItem(productId, item))
        .h()
        .d();
  }

  private o applyIdToItem(Long productId, Discount category) {
    return s.a(category)
        .a(toLocalSingleTransformer(productId))
        .d();
  }

  private u applyIdToSingle(Long productId,
                                          s upstream) {
    return upstream.c((f<Discount, com.taltaria.photoprinting.data.local.entity.Discount>)
        category -> toLocalItem(productId, category));
  }

  public v<Discount, com.taltaria.photoprinting.data.local.entity.Discount>
      toLocalSingleTransformer(Long productId) {
    return upstream -> applyIdToSingle(productId, upstream);
  }

  /**
   * The productId is set last, after all the copied fields.
   */
  private com.taltaria.photoprinting.data.local.entity.Discount toLocalItem(Long productId, Discount domainItem) {
    com.taltaria.photoprinting.data.local.entity.Discount discount = new com.taltaria.photoprinting.data.local.entity.Discount();
    discount.a(domainItem.a());
    discount.a(domainItem.b());
    discount.a(domainItem.c());
    discount.a(domainItem.d());
    discount.b(domainItem.f());
    discount.a(domainItem.g());
    discount.b(domainItem.h());
    discount.a(domainItem.i());
    // The apply-to types are stored as one comma-joined, upper-cased string; parseDiscountTypes
    // reverses this.
    discount.c(joinDiscountTypes(",", domainItem.j()));
    discount.b(domainItem.k());
    discount.c(domainItem.l());
    discount.d(domainItem.m());
    discount.e(domainItem.n());
    discount.a(domainItem.e());
    discount.a(productId);
    return discount;
  }

  private o toDomainObservable(l observable) {
    return observable.b((f<List, o>) this::toDomainList);
  }

  public p<List<com.taltaria.photoprinting.data.local.entity.Discount>, List<Discount>> toDomainListTransformer() {
    return upstream -> toDomainObservable(upstream);
  }

  private o toDomainList(List<com.taltaria.photoprinting.data.local.entity.Discount> discounts) {
    return l.a(discounts)
        .b(this::toDomainItemSingle)
        .h()
        .d();
  }

  private o toDomainItemSingle(com.taltaria.photoprinting.data.local.entity.Discount category) {
    return s.a(category)
        .a(toDomainSingleTransformer())
        .d();
  }

  private u toDomainSingle(s upstream) {
    return upstream.c((f<com.taltaria.photoprinting.data.local.entity.Discount, Discount>) this::toDomainItem);
  }

  public v<com.taltaria.photoprinting.data.local.entity.Discount, Discount>
      toDomainSingleTransformer() {
    return upstream -> toDomainSingle(upstream);
  }

  private Discount toDomainItem(com.taltaria.photoprinting.data.local.entity.Discount localItem) {
    Discount discount = new Discount();
    discount.a(localItem.a());
    discount.a(localItem.b());
    discount.a(localItem.c());
    discount.a(localItem.d());
    discount.a(localItem.o());
    discount.b(localItem.e());
    discount.a(localItem.f());
    discount.b(localItem.g());
    discount.a(localItem.h());
    // A null column yields an empty list rather than null.
    discount.a(parseDiscountTypes(",", localItem.i()));
    discount.b(localItem.j());
    discount.c(localItem.k());
    discount.c(localItem.l());
    discount.d(localItem.m());
    return discount;
  }

  /**
   * Names are upper-cased on write so that valueOf on read matches the enum constants.
   */
  private String joinDiscountTypes(String delimiter, List<DiscountApplyToType> discountTypes) {
    PrefixedJoiner joiner = new PrefixedJoiner(delimiter);
    for (DiscountApplyToType discountApplyToType : discountTypes) {
      joiner.add(discountApplyToType.name().toUpperCase());
    }
    return joiner.toString();
  }

  /**
   * Null gives an empty list. An empty string splits into one empty token, and valueOf then
   * throws; so does any name that is not an enum constant.
   */
  private List<DiscountApplyToType> parseDiscountTypes(String delimiter, String string) {
    if (string == null) {
      return new ArrayList<>();
    }
    ArrayList<String> discountTypes = new ArrayList<>(Arrays.asList(string.split(delimiter)));
    List<DiscountApplyToType> discountList = new ArrayList<>();
    for (String type : discountTypes) {
      discountList.add(DiscountApplyToType.valueOf(type.toUpperCase()));
    }
    return discountList;
  }
}
