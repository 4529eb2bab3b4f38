/*
 * Converts between stored Price rows and ProductPrice models in both directions as RxJava
 * transformers. Each public list transformer flatMaps every emitted list into a per-element
 * pipeline: fromIterable, a Single that maps one item, then toList, so each input list yields
 * exactly one output list. The model-to-entity direction threads a long id through every step and
 * stores it on each Price. No fields are kept, so one instance can serve any number of streams.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Price;
import com.taltaria.photoprinting.domain.model.ProductPrice;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import java.util.List;

public final class FrameMapper {
  private ObservableSource flattenFrameLists(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) list -> mapFrameList(list));
  }

  /**
   * Because toList emits on completion even with no items, an empty input list yields an empty
   * output list rather than nothing; a null list or element ends the stream with an error.
   */
  public ObservableTransformer<List<Price>, List<ProductPrice>> frameListTransformer() {
    return source -> flattenFrameLists(source);
  }

  private ObservableSource mapFrameList(List prices) {
    return Observable.fromIterable(prices).flatMap((Function<Price, ObservableSource>) price -> mapFrameEntityFlow(price)).toList().toObservable();
  }

  private ObservableSource mapFrameEntityFlow(Price price) {
    return Single.just(price).compose(frameEntityTransformer()).toObservable();
  }

  private static SingleSource flattenFrameEntities(Single source) {
    return source.map((Function<Price, ProductPrice>) price -> mapFrameEntityToModel(price));
  }

  private SingleTransformer<Price, ProductPrice> frameEntityTransformer() {
    return source -> flattenFrameEntities(source);
  }

  /**
   * getName feeds the currency code and getCurrency the glyph, and mapFrameModelToEntity writes
   * them back through setName and setCurrency, so a round trip keeps each value in its slot;
   * updatedAt is not read.
   */
  private static ProductPrice mapFrameEntityToModel(Price price) {
    ProductPrice productPrice = new ProductPrice();
    productPrice.setId(price.getCode());
    productPrice.setPrice(price.getUnitPrice());
    productPrice.setCurrencyCode(price.getName());
    productPrice.setCurrencyGlyph(price.getCurrency());
    productPrice.setExtraPrintPrice(price.getDiscountPrice());
    return productPrice;
  }

  private ObservableSource flattenFramesWithId(long id, Observable source) {
    return source.flatMap((Function<List, ObservableSource>) frames -> mapFramesWithId(id, frames));
  }

  /**
   * The id lands in every Price's updatedAt: id 42 with three models gives three Price rows, each
   * with updatedAt 42, in input order because every inner Single completes synchronously.
   */
  public ObservableTransformer<List<ProductPrice>, List<Price>> frameModelsWithIdTransformer(long id) {
    return source -> flattenFramesWithId(id, source);
  }

  private ObservableSource mapFramesWithId(long id, List frames) {
    return Observable.fromIterable(frames).flatMap((Function<ProductPrice, ObservableSource>) productPrice -> mapFrameModelWithId(id, productPrice)).toList().toObservable();
  }

  private ObservableSource mapFrameModelWithId(long id, ProductPrice productPrice) {
    return Single.just(productPrice).compose(frameModelTransformerWithId(id)).toObservable();
  }

  private static SingleSource flattenFrameModelsWithId(long id, Single source) {
    return source.map((Function<ProductPrice, Price>) productPrice -> mapFrameModelToEntity(id, productPrice));
  }

  private SingleTransformer<ProductPrice, Price> frameModelTransformerWithId(long id) {
    return source -> flattenFrameModelsWithId(id, source);
  }

  private static Price mapFrameModelToEntity(long id, ProductPrice productPrice) {
    Price price = new Price();
    price.setCode(productPrice.getId());
    price.setUnitPrice(productPrice.getPrice());
    price.setName(productPrice.getCurrencyCode());
    price.setCurrency(productPrice.getCurrencyGlyph());
    price.setDiscountPrice(productPrice.getExtraPrintPrice());
    price.setUpdatedAt(id);
    return price;
  }
}
