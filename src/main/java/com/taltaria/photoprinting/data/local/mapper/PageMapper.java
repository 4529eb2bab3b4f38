package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.ProductSize;
import com.taltaria.photoprinting.domain.model.SizeOption;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import java.util.List;

/**
 * Maps size rows to SizeOption models and back. Every element passes through a Single, so each one
 * yields exactly one result.
 */
public final class PageMapper {
  private ObservableSource flattenPageLists(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) list -> mapPageList(list));
  }

  public ObservableTransformer<List<ProductSize>, List<SizeOption>> pageListTransformer() {
    return source -> flattenPageLists(source);
  }

  /**
   * The list is rebuilt through flatMap, so element order is not guaranteed to match the input.
   */
  private ObservableSource mapPageList(List productSizes) {
    return Observable.fromIterable(productSizes).flatMap((Function<ProductSize, ObservableSource>) productSize -> mapPageToModelFlow(productSize)).toList().toObservable();
  }

  private ObservableSource mapPageToModelFlow(ProductSize productSize) {
    return Single.just(productSize).compose(pageEntityTransformer()).toObservable();
  }

  private static SingleSource flattenPageEntities(Single source) {
    return source.map((Function<ProductSize, SizeOption>) productSize -> mapPageEntityToModel(productSize));
  }

  private SingleTransformer<ProductSize, SizeOption> pageEntityTransformer() {
    return source -> flattenPageEntities(source);
  }

  private static SizeOption mapPageEntityToModel(ProductSize productSize) {
    SizeOption sizeOption = new SizeOption();
    sizeOption.setSizeId(productSize.getSizeId());
    sizeOption.setLabel(productSize.getLabel());
    sizeOption.setSizeCode(productSize.getSizeCode());
    sizeOption.setSortOrder(productSize.getSortOrder());
    sizeOption.setOrientation(productSize.getOrientation());
    return sizeOption;
  }

  private ObservableSource flattenPagesWithId(long id, Observable source) {
    return source.flatMap((Function<List, ObservableSource>) pages -> mapPagesWithId(id, pages));
  }

  /**
   * The id given here is written into createdAt of every ProductSize row; PhotoOrderMapper passes
   * the spec id.
   */
  public ObservableTransformer<List<SizeOption>, List<ProductSize>> pageModelsWithIdTransformer(long id) {
    return source -> flattenPagesWithId(id, source);
  }

  private ObservableSource mapPagesWithId(long id, List pages) {
    return Observable.fromIterable(pages).flatMap((Function<SizeOption, ObservableSource>) sizeOption -> mapPageModelWithId(id, sizeOption)).toList().toObservable();
  }

  private ObservableSource mapPageModelWithId(long id, SizeOption sizeOption) {
    return Single.just(sizeOption).compose(pageModelTransformerWithId(id)).toObservable();
  }

  private static SingleSource flattenPageModelsWithId(long id, Single source) {
    return source.map((Function<SizeOption, ProductSize>) sizeOption -> mapPageModelToEntity(id, sizeOption));
  }

  private SingleTransformer<SizeOption, ProductSize> pageModelTransformerWithId(long id) {
    return source -> flattenPageModelsWithId(id, source);
  }

  /**
   * Copies the five shared fields and records the id as createdAt.
   */
  private static ProductSize mapPageModelToEntity(long id, SizeOption sizeOption) {
    ProductSize productSize = new ProductSize();
    productSize.setSizeId(sizeOption.getSizeId());
    productSize.setLabel(sizeOption.getLabel());
    productSize.setSizeCode(sizeOption.getSizeCode());
    productSize.setSortOrder(sizeOption.getSortOrder());
    productSize.setOrientation(sizeOption.getOrientation());
    productSize.setCreatedAt(id);
    return productSize;
  }

  private static SingleSource flattenPageModels(Single source) {
    return source.map((Function<ProductSize, SizeOption>) productSize -> pageEntityToModel(productSize));
  }

  /**
   * Single-element variant with the same field copy as mapPageEntityToModel.
   */
  public SingleTransformer<ProductSize, SizeOption> pageModelTransformer() {
    return source -> flattenPageModels(source);
  }

  private static SizeOption pageEntityToModel(ProductSize productSize) {
    SizeOption sizeOption = new SizeOption();
    sizeOption.setSizeId(productSize.getSizeId());
    sizeOption.setLabel(productSize.getLabel());
    sizeOption.setSizeCode(productSize.getSizeCode());
    sizeOption.setSortOrder(productSize.getSortOrder());
    sizeOption.setOrientation(productSize.getOrientation());
    return sizeOption;
  }
}
