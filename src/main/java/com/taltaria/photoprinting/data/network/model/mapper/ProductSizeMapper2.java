/*
 * Converts printable sizes between three shapes. Network ProductSizeResponse objects become domain
 * Finish objects, Finish objects become presentation CanvasSpec objects, and CanvasSpec objects
 * turn back into Finish. Each direction is an RxJava transformer over lists: it fans the list out
 * into single items and maps each item with zip, so the item's nested lists are converted by the
 * injected mappers alongside it. It then gathers the results back into one list with toList. The
 * CanvasSpec and Finish builders mirror each other setter for getter, so a field pairing changed
 * in one must be changed in the other.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.common.util.PrefixedJoiner;
import com.taltaria.photoprinting.data.network.model.response.ProductSizeResponse;
import com.taltaria.photoprinting.domain.model.Finish;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ProductSizeMapper2 {
  /**
   * Used for the price lists in all three directions: priceTransformer for responses,
   * itemListTransformer toward CanvasSpec and reverseListTransformer back.
   */
  private final ProductPriceMapper shippingMapper;
  /**
   * Used for the pattern lists: transformProductSizes for responses, transformProductSizeList
   * toward CanvasSpec and transformPresentationSizes back.
   */
  private final ProductSizeMapper priceMapper;
  /**
   * Used only when mapping responses, for their shipping cost map.
   */
  private final ShippingCostMapper shippingCostMapper;

  public ProductSizeMapper2(
      ProductPriceMapper shippingMapper,
      ProductSizeMapper priceMapper,
      ShippingCostMapper shippingCostMapper) {
    this.shippingMapper = shippingMapper;
    this.priceMapper = priceMapper;
    this.shippingCostMapper = shippingCostMapper;
  }

  /**
   * Entry point for network data: each emitted list of responses becomes one list of Finish
   * objects, and an empty list gives an empty list, because toList still emits on completion.
   */
  public ObservableTransformer<List<ProductSizeResponse>, List<Finish>>
      sizeListTransformer() {
    return this::mapSizeList;
  }

  private ObservableSource mapSizeList(Observable<List<ProductSizeResponse>> upstream) {
    return upstream.flatMap(this::flattenSizes);
  }

  /**
   * toList only emits once every response has been mapped, so one failing response errors the
   * whole list rather than being left out.
   */
  private ObservableSource flattenSizes(List<ProductSizeResponse> sizeResponses) {
    return Observable
            .fromIterable(sizeResponses)
            .flatMap(this::toSizeSingle)
            .toList()
            .toObservable();
  }

  private ObservableSource toSizeSingle(ProductSizeResponse sizeResponse) {
    return Observable
            .just(sizeResponse)
            .compose(sizeItemTransformer());
  }

  private ObservableSource mapSizeItems(
      Observable<ProductSizeResponse> upstream) {
    // Each response goes through the four-way zip in toSizeEntity; if a sub-list source completes
    // without emitting, zip emits nothing, and that size is missing from the final list.
    return upstream.flatMap(this::toSizeEntity);
  }

  private ObservableTransformer<ProductSizeResponse, Finish>
      sizeItemTransformer() {
    return this::mapSizeItems;
  }

  // Combines the size with its mapped prices, patterns and shipping costs.
  private ObservableSource toSizeEntity(
      ProductSizeResponse sizeResponse) {
    // The size itself and its three mapped sub-lists are combined into one OrderGroup by
    // buildSizeEntity. A null patterns field on the response becomes an empty list, like the null
    // guards used in the Layout mappings below; prices and shipping costs are never null.
    return Observable.zip(
            Observable.just(sizeResponse),
            Observable
                .just(sizeResponse.getPrices())
                    .compose(shippingMapper.priceTransformer()),
            mapSizePatterns(sizeResponse),
            Observable
                .just(sizeResponse.getShippingCosts())
                    .compose(shippingCostMapper.shippingCostTransformer()),
            ProductSizeMapper2::buildSizeEntity);
  }

  /**
   * Observable.just rejects null with a NullPointerException, so without this check a size with no
   * patterns would error the whole list.
   */
  private ObservableSource<? extends List> mapSizePatterns(ProductSizeResponse sizeResponse) {
    if (sizeResponse.getPatterns() == null) return Observable.just(new ArrayList<>());
    return Observable
            .just(sizeResponse.getPatterns())
                .compose(priceMapper.transformProductSizes());
  }

  /**
   * The argument order follows the zip sources in toSizeEntity: the third list is patterns and the
   * fourth is shipping costs. The lists are raw types, so swapping the sources there would still
   * compile and would put lists into the wrong setters.
   */
  private static Finish buildSizeEntity(
      ProductSizeResponse sizeResponse,
      List priceEntities,
      List patternEntities,
      List TemplateCosts) {
    Finish entity = new Finish();
    entity.setId(sizeResponse.getId());
    entity.setName(sizeResponse.getName());
    entity.setSku(sizeResponse.getSku());
    entity.setWidth(sizeResponse.getWidth());
    entity.setHeight(sizeResponse.getHeight());
    entity.setImageBleed(sizeResponse.getImageBleed());
    entity.setWrapDepth(sizeResponse.getWrapDepth());
    entity.setMountBleed(sizeResponse.getMountBleed());
    entity.setMountWidth(sizeResponse.getMountWidth());
    entity.setMountHeight(sizeResponse.getMountHeight());
    entity.setFrameWidth(sizeResponse.getFrameWidth());
    entity.setFrameHeight(sizeResponse.getFrameHeight());
    entity.setFrameDepth(sizeResponse.getFrameDepth());
    entity.setFrameThickness(sizeResponse.getFrameThickness());
    entity.setMinSet(sizeResponse.getMinSet());
    entity.setMinWidth(sizeResponse.getMinWidth());
    entity.setMinHeight(sizeResponse.getMinHeight());
    entity.setMinDpi(sizeResponse.getMinDpi());
    entity.setBorderTop(sizeResponse.getBorderTop());
    entity.setBorderRight(sizeResponse.getBorderRight());
    entity.setBorderBottom(sizeResponse.getBorderBottom());
    entity.setBorderLeft(sizeResponse.getBorderLeft());
    entity.setBorderColour(sizeResponse.getBorderColour());
    entity.setLowQuality(sizeResponse.isLowQuality());
    entity.setPrices(priceEntities);
    entity.setShippingCosts(TemplateCosts);
    entity.setPatterns(patternEntities);
    return entity;
  }

  public ObservableTransformer<List<Finish>, List<CanvasSpec>>
      productListTransformer() {
    return this::mapProductList;
  }

  private ObservableSource mapProductList(Observable<List<Finish>> upstream) {
    return upstream.flatMap(this::flattenProducts);
  }

  /**
   * Each Finish still flows through its own zip in toProductPresentation, and an empty input gives
   * an empty list.
   */
  private ObservableSource flattenProducts(List<Finish> products) {
    return Observable
            .fromIterable(products)
                .compose(productItemTransformer())
            .toList()
            .toObservable();
  }

  private ObservableSource mapProductItems(
      Observable<Finish> upstream) {
    return upstream.flatMap(this::toProductPresentation);
  }

  public ObservableTransformer<Finish, CanvasSpec>
      productItemTransformer() {
    return this::mapProductItems;
  }

  /**
   * Zip pairs the product with its converted price and pattern lists. Because each source starts
   * from Observable.just, it emits at most one CanvasSpec, and none if a converted list source
   * completes empty, which leaves that product out of the output.
   */
  private ObservableSource toProductPresentation(Finish product) {
    return Observable.zip(
            Observable.just(product),
            Observable
                .just(product)
                .flatMap(this::mapProductSizes),
            Observable
                .just(product)
                .flatMap(this::mapProductPrices),
            (item, sizeList, priceList) ->
                buildProductPresentation(item, sizeList, priceList));
  }

  /**
   * Converts the product's prices with itemListTransformer; the result fills the CanvasSpec
   * layers, and a null price list becomes empty because Observable.just rejects null.
   */
  private ObservableSource<? extends List> mapProductSizes(Finish product) {
    if (product.getPrices() == null) return Observable.just(new ArrayList<>());
    else {
      return Observable
              .just(product.getPrices())
                  .compose(shippingMapper.itemListTransformer());
    }
  }

  /**
   * Converts the product's patterns with transformProductSizeList into the CanvasSpec shapes,
   * guarding null for the same reason as mapSizePatterns.
   */
  private ObservableSource<? extends List> mapProductPrices(Finish product) {
    if (product.getPatterns() == null) return Observable.just(new ArrayList<>());
    else {
      return Observable
              .just(product.getPatterns())
              .compose(priceMapper.transformProductSizeList());
    }
  }

  /**
   * Each numeric field is copied to a CanvasSpec field under another name, for example imageBleed
   * to minX and minDpi to red. buildProductModel reads them back the same way.
   */
  private CanvasSpec buildProductPresentation(
      Finish product,
      List sizeList,
      List TemplateGroupList) {
    CanvasSpec canvasSpec = new CanvasSpec();
    canvasSpec.setRecordId(product.getId());
    canvasSpec.setLabel(product.getName());
    canvasSpec.setPath(product.getSku());
    canvasSpec.setWidth(product.getWidth());
    canvasSpec.setHeight(product.getHeight());
    canvasSpec.setMinX(product.getImageBleed());
    canvasSpec.setMinY(product.getWrapDepth());
    canvasSpec.setMaxX(product.getMountBleed());
    canvasSpec.setMaxY(product.getMountWidth());
    canvasSpec.setOffsetX(product.getMountHeight());
    canvasSpec.setOffsetY(product.getFrameWidth());
    canvasSpec.setMarginTop(product.getFrameHeight());
    canvasSpec.setMarginLeft(product.getFrameDepth());
    canvasSpec.setMarginRight(product.getFrameThickness());
    canvasSpec.setMarginBottom(product.getMinSet());
    canvasSpec.setScaleX(product.getMinWidth());
    canvasSpec.setScaleY(product.getMinHeight());
    canvasSpec.setRed(product.getMinDpi());
    canvasSpec.setGreen(product.getBorderTop());
    canvasSpec.setBlue(product.getBorderRight());
    canvasSpec.setAlpha(product.getBorderBottom());
    canvasSpec.setRotation(product.getBorderLeft());
    // A border colour of "a,b" becomes the keys ["a", "b"].
    canvasSpec.setKeys(splitStrings(",", product.getBorderColour()));
    canvasSpec.setVisible(product.isLowQuality());
    canvasSpec.setLayers(sizeList);
    canvasSpec.setShapes(TemplateGroupList);
    return canvasSpec;
  }

  // Splits the text into a mutable list; a null text gives an empty list.
  private List<String> splitStrings(String delimiter, String text) {
    if (text == null) {
      return new ArrayList<>();
    } else {
      // String.split takes a regular expression and drops trailing empty strings, so "a,b,," gives
      // only ["a", "b"]. A comma has no special regex meaning.
      ArrayList<String> parts = new ArrayList<>(Arrays.asList(text.split(delimiter)));
      List<String> result = new ArrayList<>();
      for (String part : parts) {
        result.add(part);
      }
      return result;
    }
  }

  public ObservableTransformer<List<CanvasSpec>, List<Finish>> presentationListTransformer() {
    return this::mapPresentationList;
  }

  private ObservableSource mapPresentationList(Observable<List<CanvasSpec>> upstream) {
    return upstream.flatMap(this::flattenPresentations);
  }

  /**
   * An empty input list gives an empty output list, since toList emits on completion.
   */
  private ObservableSource flattenPresentations(List<CanvasSpec> presentations) {
    return Observable
            .fromIterable(presentations)
                .compose(presentationItemTransformer())
            .toList()
            .toObservable();
  }

  private ObservableSource mapPresentationItems(
      Observable<CanvasSpec> upstream) {
    return upstream.flatMap(this::toProductModel);
  }

  public ObservableTransformer<CanvasSpec, Finish>
      presentationItemTransformer() {
    return this::mapPresentationItems;
  }

  /**
   * Same zip as toProductPresentation, run the other way: layers become prices and shapes become
   * patterns, each null list replaced by an empty one.
   */
  private ObservableSource toProductModel(CanvasSpec product) {
    return Observable.zip(
            Observable.just(product),
            Observable
                .just(product)
                .flatMap(this::mapPresentationSizes),
            Observable
                .just(product)
                .flatMap(this::mapPresentationPrices),
            (item, sizeList, priceList) ->
                    buildProductModel(item, sizeList, priceList));
  }

  private ObservableSource<? extends List> mapPresentationSizes(CanvasSpec product) {
    if (product.getLayers() == null) return Observable.just(new ArrayList<>());
    else {
      return Observable
              .just(product.getLayers())
                  .compose(shippingMapper.reverseListTransformer());
    }
  }

  private ObservableSource<? extends List> mapPresentationPrices(CanvasSpec product) {
    if (product.getShapes() == null) return Observable.just(new ArrayList<>());
    else {
      return Observable
              .just(product.getShapes())
              .compose(priceMapper.transformPresentationSizes());
    }
  }

  /**
   * Reverses buildProductPresentation field by field, for example minX back to imageBleed.
   * Shipping costs are not set because CanvasSpec carries none, so a Finish sent to CanvasSpec and
   * back comes out without them.
   */
  private Finish buildProductModel(
      CanvasSpec product,
      List sizeList,
      List TemplateGroupPresentationList) {
    Finish productModel = new Finish();
    productModel.setId(product.getRecordId());
    productModel.setName(product.getLabel());
    productModel.setSku(product.getPath());
    productModel.setWidth(product.getWidth());
    productModel.setHeight(product.getHeight());
    productModel.setImageBleed(product.getMinX());
    productModel.setWrapDepth(product.getMinY());
    productModel.setMountBleed(product.getMaxX());
    productModel.setMountWidth(product.getMaxY());
    productModel.setMountHeight(product.getOffsetX());
    productModel.setFrameWidth(product.getOffsetY());
    productModel.setFrameHeight(product.getMarginTop());
    productModel.setFrameDepth(product.getMarginLeft());
    productModel.setFrameThickness(product.getMarginRight());
    productModel.setMinSet(product.getMarginBottom());
    productModel.setMinWidth(product.getScaleX());
    productModel.setMinHeight(product.getScaleY());
    productModel.setMinDpi(product.getRed());
    productModel.setBorderTop(product.getGreen());
    productModel.setBorderRight(product.getBlue());
    productModel.setBorderBottom(product.getAlpha());
    productModel.setBorderLeft(product.getRotation());
    // A null keys list makes joinStrings throw NullPointerException, which errors the stream for
    // this item.
    productModel.setBorderColour(joinStrings(",", product.getKeys()));
    productModel.setLowQuality(product.isVisible());
    productModel.setPrices(sizeList);
    productModel.setPatterns(TemplateGroupPresentationList);
    return productModel;
  }

  /**
   * Elements are added in list order, so the joined text keeps the key order; a null delimiter or
   * list throws NullPointerException at once.
   */
  private String joinStrings(String delimiter, List<String> elements) {
    Objects.requireNonNull(delimiter);
    Objects.requireNonNull(elements);
    PrefixedJoiner joiner = new PrefixedJoiner(delimiter);
    for (String element : elements) {
      joiner.add(element);
    }
    return joiner.toString();
  }
}
