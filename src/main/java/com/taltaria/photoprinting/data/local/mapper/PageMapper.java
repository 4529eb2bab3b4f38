/*
 * Converts between stored ProductSize rows and Finish2 models with RxJava transformers.
 * pageListTransformer splits each emitted list with fromIterable, maps each entity inside a Single
 * and gathers the results with toList, giving one output list per input list;
 * pageModelsWithIdTransformer runs the mirror path and stamps a long id on every row.
 * pageModelTransformer maps a single ProductSize with the same field copy as the list path. No
 * fields are kept between calls.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.ProductSize;
import com.taltaria.photoprinting.domain.model.Finish2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import java.util.List;

public final class PageMapper {
  private ObservableSource flattenPageLists(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) list -> mapPageList(list));
  }

  /**
   * An empty list gives one empty list, since toList emits on completion; a null list or element
   * fails the stream with an error.
   */
  public ObservableTransformer<List<ProductSize>, List<Finish2>> pageListTransformer() {
    return source -> flattenPageLists(source);
  }

  private ObservableSource mapPageList(List productSizes) {
    return Observable.fromIterable(productSizes).flatMap((Function<ProductSize, ObservableSource>) productSize -> mapPageToModelFlow(productSize)).toList().toObservable();
  }

  private ObservableSource mapPageToModelFlow(ProductSize productSize) {
    return Single.just(productSize).compose(pageEntityTransformer()).toObservable();
  }

  private static SingleSource flattenPageEntities(Single source) {
    return source.map((Function<ProductSize, Finish2>) productSize -> mapPageEntityToModel(productSize));
  }

  private SingleTransformer<ProductSize, Finish2> pageEntityTransformer() {
    return source -> flattenPageEntities(source);
  }

  private static Finish2 mapPageEntityToModel(ProductSize productSize) {
    Finish2 sizeOption = new Finish2();
    sizeOption.setId(productSize.getSizeId());
    sizeOption.setLabel(productSize.getLabel());
    sizeOption.setName(productSize.getSizeCode());
    sizeOption.setSortOrder(productSize.getSortOrder());
    sizeOption.setOrientation(productSize.getOrientation());
    return sizeOption;
  }

  private ObservableSource flattenPagesWithId(long id, Observable source) {
    return source.flatMap((Function<List, ObservableSource>) pages -> mapPagesWithId(id, pages));
  }

  /**
   * For example id 7 with two models gives two ProductSize rows, each with createdAt 7, in input
   * order because every inner Single completes synchronously.
   */
  public ObservableTransformer<List<Finish2>, List<ProductSize>> pageModelsWithIdTransformer(long id) {
    return source -> flattenPagesWithId(id, source);
  }

  private ObservableSource mapPagesWithId(long id, List pages) {
    return Observable.fromIterable(pages).flatMap((Function<Finish2, ObservableSource>) sizeOption -> mapPageModelWithId(id, sizeOption)).toList().toObservable();
  }

  private ObservableSource mapPageModelWithId(long id, Finish2 sizeOption) {
    return Single.just(sizeOption).compose(pageModelTransformerWithId(id)).toObservable();
  }

  private static SingleSource flattenPageModelsWithId(long id, Single source) {
    return source.map((Function<Finish2, ProductSize>) sizeOption -> mapPageModelToEntity(id, sizeOption));
  }

  private SingleTransformer<Finish2, ProductSize> pageModelTransformerWithId(long id) {
    return source -> flattenPageModelsWithId(id, source);
  }

  /**
   * Field names differ between the two types: the label is stored with setImageFilename, the name
   * with setThumbFilename, and the id argument goes to createdAt.
   */
  private static ProductSize mapPageModelToEntity(long id, Finish2 sizeOption) {
    ProductSize productSize = new ProductSize();
    productSize.setId(sizeOption.getId());
    productSize.setImageFilename(sizeOption.getLabel());
    productSize.setThumbFilename(sizeOption.getName());
    productSize.setOrder(sizeOption.getSortOrder());
    productSize.setOrientation(sizeOption.getOrientation());
    productSize.setCreatedAt(id);
    return productSize;
  }

  private static SingleSource flattenPageModels(Single source) {
    return source.map((Function<ProductSize, Finish2>) productSize -> pageEntityToModel(productSize));
  }

  /**
   * Element-level counterpart of pageListTransformer; pageEntityToModel copies the same five
   * fields as mapPageEntityToModel, so a change to one copy needs the same change in the other to
   * keep both paths equal.
   */
  public SingleTransformer<ProductSize, Finish2> pageModelTransformer() {
    return source -> flattenPageModels(source);
  }

  private static Finish2 pageEntityToModel(ProductSize productSize) {
    Finish2 sizeOption = new Finish2();
    sizeOption.setId(productSize.getSizeId());
    sizeOption.setLabel(productSize.getLabel());
    sizeOption.setName(productSize.getSizeCode());
    sizeOption.setSortOrder(productSize.getSortOrder());
    sizeOption.setOrientation(productSize.getOrientation());
    return sizeOption;
  }
}
