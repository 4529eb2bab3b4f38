/*
 * Converts whole product records between their stored form and the Finish model, delegating the
 * nested lists to the injected PageMapper, FrameMapper and LayoutMapper. Each direction zips the
 * main row's mapping with one mapped list per nested collection, so a record is built only after
 * every part has emitted once. OrderBucket records go both ways: orderToModelTransformer reads
 * them into Finish models and modelsToEntitiesWithId writes Finish models back with an id.
 * Shipment records are only read, through groupListTransformer, and that path attaches prices and
 * patterns but no shipping costs.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.ProductSpec;
import com.taltaria.photoprinting.data.local.model.OrderBucket;
import com.taltaria.photoprinting.data.local.model.Shipment;
import com.taltaria.photoprinting.domain.model.Finish;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import java.util.List;

public final class PhotoOrderMapper {
  /**
   * Set once by the constructor; the sub-mapper classes declare no fields, so every stream this
   * mapper builds can reuse them.
   */
  private final PageMapper pageMapper;

  private final FrameMapper frameMapper;

  private final LayoutMapper layoutMapper;

  public PhotoOrderMapper(PageMapper pageMapper, FrameMapper frameMapper,
      LayoutMapper layoutMapper) {
    this.pageMapper = pageMapper;
    this.frameMapper = frameMapper;
    this.layoutMapper = layoutMapper;
  }

  private ObservableSource flattenOrders(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) orders -> orderListToModels(orders));
  }

  /**
   * Emits one List<Finish> per emitted bucket list, in input order because every inner stream
   * completes synchronously; an empty list gives an empty list.
   */
  public ObservableTransformer<List<OrderBucket>, List<Finish>> orderToModelTransformer() {
    return source -> flattenOrders(source);
  }

  private ObservableSource orderListToModels(List orders) {
    return Observable.fromIterable(orders).flatMap((Function<OrderBucket, ObservableSource>) order -> orderToModelsFlow(order)).toList().toObservable();
  }

  private ObservableSource orderToModelsFlow(OrderBucket order) {
    // Wraps one bucket in Observable.just so the element-level transformer is reused for the list
    // path.
    return Observable.just(order).compose(modelToOrderTransformer());
  }

  private ObservableSource flattenOrderModels(Observable source) {
    return source.flatMap((Function<OrderBucket, ObservableSource>) order -> orderToModel(order));
  }

  public ObservableTransformer<OrderBucket, Finish> modelToOrderTransformer() {
    return source -> flattenOrderModels(source);
  }

  private ObservableSource orderToModel(OrderBucket bucket) {
    // zip hands values to the combiner in source order, so the lambda's parameters must stay
    // aligned with the four sources: the bucket, getPayments as pages, getLines as frames and
    // getCoupons as layouts. Each mapped list emits exactly once, even when empty, so zip emits
    // one Finish per bucket; a null nested list fails the stream instead.
    return Observable.zip(Observable.just(bucket), Observable.just(bucket.getPayments()).compose(pageMapper.pageListTransformer()), Observable.just(bucket.getLines()).compose(frameMapper.frameListTransformer()), Observable.just(bucket.getCoupons()).compose(layoutMapper.layoutEntityTransformer()), (orderBucket, pages, frames, layouts) -> buildModel(orderBucket, pages, frames, layouts));
  }

  /**
   * Copies the scalar fields from getStatus, narrowing width and height with float casts, then
   * attaches frames as prices, layouts as shipping costs and pages as patterns; buildEntity stores
   * them back under setLines, setCoupons and setPayments, the same slots orderToModel reads.
   */
  private static Finish buildModel(OrderBucket bucket, List pages, List frames, List layouts) {
    Finish finish = new Finish();
    finish.setId(bucket.getStatus().getId());
    finish.setName(bucket.getStatus().getName());
    finish.setSku(bucket.getStatus().getSku());
    finish.setWidth((float) bucket.getStatus().getWidth());
    finish.setHeight((float) bucket.getStatus().getHeight());
    finish.setImageBleed(bucket.getStatus().getImageBleed());
    finish.setWrapDepth(bucket.getStatus().getWrapDepth());
    finish.setMountBleed(bucket.getStatus().getMountBleed());
    finish.setMountWidth(bucket.getStatus().getMountWidth());
    finish.setMountHeight(bucket.getStatus().getMountHeight());
    finish.setFrameWidth(bucket.getStatus().getFrameWidth());
    finish.setFrameHeight(bucket.getStatus().getFrameHeight());
    finish.setFrameDepth(bucket.getStatus().getFrameDepth());
    finish.setFrameThickness(bucket.getStatus().getFrameThickness());
    finish.setMinSet(bucket.getStatus().getMinSet());
    finish.setMinWidth(bucket.getStatus().getMinWidth());
    finish.setMinHeight(bucket.getStatus().getMinHeight());
    finish.setMinDpi(bucket.getStatus().getMinDpi());
    finish.setBorderTop(bucket.getStatus().getBorderTop());
    finish.setBorderRight(bucket.getStatus().getBorderRight());
    finish.setBorderBottom(bucket.getStatus().getBorderBottom());
    finish.setBorderLeft(bucket.getStatus().getBorderLeft());
    finish.setBorderColour(bucket.getStatus().getBorderColour());
    finish.setLowQuality(bucket.getStatus().isLowQuality());
    finish.setPrices(frames);
    finish.setShippingCosts(layouts);
    finish.setPatterns(pages);
    return finish;
  }

  private ObservableSource assignIdToItems(long id, Observable source) {
    return source.flatMap((Function<List, ObservableSource>) items -> mapItemsWithId(id, items));
  }

  /**
   * Example: outer id 5 and a Finish with id 42 gives a ProductSpec passed 5 through b, every
   * Price with updatedAt 42, every ProductSize with createdAt 42, and Offer rows with no id.
   */
  public ObservableTransformer<List<Finish>, List<OrderBucket>> modelsToEntitiesWithId(long id) {
    return source -> assignIdToItems(id, source);
  }

  private ObservableSource mapItemsWithId(long id, List items) {
    return Observable.fromIterable(items).flatMap((Function<Finish, ObservableSource>) finish -> mapItemWithId(id, finish)).toList().toObservable();
  }

  private ObservableSource mapItemWithId(long id, Finish finish) {
    // Reuses the element transformer per item, as orderToModelsFlow does on the read path.
    return Observable.just(finish).compose(modelToEntityTransformer(id));
  }

  private ObservableSource flattenModelsWithId(long id, Observable source) {
    return source.flatMap((Function<Finish, ObservableSource>) finish -> mapModelWithId(id, finish));
  }

  public ObservableTransformer<Finish, OrderBucket> modelToEntityTransformer(long id) {
    return source -> flattenModelsWithId(id, source);
  }

  private ObservableSource mapModelWithId(long id, Finish finish) {
    // Price and size rows take the spec id; the spec row takes the given id.
    return Observable.zip(Observable.just(finish).compose(modelTransformerWithId(id)), Observable.just(finish.getPrices()).compose(frameMapper.frameModelsWithIdTransformer(finish.getId())), Observable.just(finish.getPatterns()).compose(pageMapper.pageModelsWithIdTransformer(finish.getId())), Observable.just(finish.getShippingCosts()).compose(layoutMapper.layoutModelListTransformer()), (productSpec, frames, pages, layouts) -> buildEntity(productSpec, frames, pages, layouts));
  }

  /**
   * The combiner in mapModelWithId passes spec, prices, patterns then shipping costs, matching
   * frames, pages and layouts here.
   */
  private static OrderBucket buildEntity(ProductSpec productSpec, List frames, List pages,
      List layouts) {
    OrderBucket order = new OrderBucket();
    order.setStatus(productSpec);
    order.setLines(frames);
    order.setPayments(pages);
    order.setCoupons(layouts);
    return order;
  }

  private static ObservableSource flattenModelWithId(long id, Observable source) {
    return source.map((Function<Finish, ProductSpec>) finish -> mapModelToEntity(id, finish));
  }

  public ObservableTransformer<Finish, ProductSpec> modelTransformerWithId(long id) {
    return source -> flattenModelWithId(id, source);
  }

  /**
   * Several setters share one-letter names and differ only in parameter type, so the getters'
   * return types alone pick the overload each value reaches; changing a getter's type on Finish
   * can send its value to a different setter.
   */
  private static ProductSpec mapModelToEntity(long id, Finish finish) {
    ProductSpec spec = new ProductSpec();
    spec.a(finish.getId());
    spec.a(finish.getName());
    spec.b(finish.getSku());
    spec.a(finish.getWidth());
    spec.b(finish.getHeight());
    spec.a(finish.getImageBleed());
    spec.b(finish.getWrapDepth());
    spec.c(finish.getMountBleed());
    spec.d(finish.getMountWidth());
    spec.e(finish.getMountHeight());
    spec.f(finish.getFrameWidth());
    spec.g(finish.getFrameHeight());
    spec.h(finish.getFrameDepth());
    spec.i(finish.getFrameThickness());
    spec.j(finish.getMinSet());
    spec.c(finish.getMinWidth());
    spec.d(finish.getMinHeight());
    spec.k(finish.getMinDpi());
    spec.l(finish.getBorderTop());
    spec.m(finish.getBorderRight());
    spec.n(finish.getBorderBottom());
    spec.o(finish.getBorderLeft());
    spec.c(finish.getBorderColour());
    spec.a(finish.isLowQuality());
    spec.b(id);
    return spec;
  }

  private ObservableSource flattenGroups(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) groups -> mapGroups(groups));
  }

  public ObservableTransformer<List<Shipment>, List<Finish>> groupListTransformer() {
    return source -> flattenGroups(source);
  }

  private ObservableSource mapGroups(List groups) {
    // Unlike the bucket path, the element transformer is composed onto the whole fromIterable
    // stream rather than per element; output order still follows input because every inner zip
    // completes synchronously.
    return Observable.fromIterable(groups).compose(groupEntityTransformer()).toList().toObservable();
  }

  private ObservableSource flattenGroupEntities(Observable source) {
    return source.flatMap((Function<Shipment, ObservableSource>) shipment -> mapGroupEntity(shipment));
  }

  private ObservableTransformer<Shipment, Finish> groupEntityTransformer() {
    return source -> flattenGroupEntities(source);
  }

  private ObservableSource mapGroupEntity(Shipment shipment) {
    // Three sources feed the combiner in order: getState mapped to a Finish, getLines to prices
    // and getNotes to patterns; shipping costs stay unset on this path.
    return Observable.zip(Observable.just(shipment.getState()).compose(photoEntityTransformer()), Observable.just(shipment.getLines()).compose(frameMapper.frameListTransformer()), Observable.just(shipment.getNotes()).compose(pageMapper.pageListTransformer()), (finish, frames, pages) -> attachLists(finish, frames, pages));
  }

  /**
   * Mutates and returns the Finish that mapPhotoEntityToModel just created for this shipment, so
   * no other stream sees the change.
   */
  private static Finish attachLists(Finish finish, List frames, List pages) {
    finish.setPrices(frames);
    finish.setPatterns(pages);
    return finish;
  }

  private static ObservableSource flattenPhotoEntities(Observable source) {
    return source.map((Function<ProductSpec, Finish>) productSpec -> mapPhotoEntityToModel(productSpec));
  }

  /**
   * Public so a lone ProductSpec can be mapped; it copies the same scalar fields as buildModel,
   * but from the spec directly rather than through getStatus.
   */
  public ObservableTransformer<ProductSpec, Finish> photoEntityTransformer() {
    return source -> flattenPhotoEntities(source);
  }

  private static Finish mapPhotoEntityToModel(ProductSpec productSpec) {
    Finish finish = new Finish();
    finish.setId(productSpec.getId());
    finish.setName(productSpec.getName());
    finish.setSku(productSpec.getSku());
    finish.setWidth((float) productSpec.getWidth());
    finish.setHeight((float) productSpec.getHeight());
    finish.setImageBleed(productSpec.getImageBleed());
    finish.setWrapDepth(productSpec.getWrapDepth());
    finish.setMountBleed(productSpec.getMountBleed());
    finish.setMountWidth(productSpec.getMountWidth());
    finish.setMountHeight(productSpec.getMountHeight());
    finish.setFrameWidth(productSpec.getFrameWidth());
    finish.setFrameHeight(productSpec.getFrameHeight());
    finish.setFrameDepth(productSpec.getFrameDepth());
    finish.setFrameThickness(productSpec.getFrameThickness());
    finish.setMinSet(productSpec.getMinSet());
    finish.setMinWidth(productSpec.getMinWidth());
    finish.setMinHeight(productSpec.getMinHeight());
    finish.setMinDpi(productSpec.getMinDpi());
    finish.setBorderTop(productSpec.getBorderTop());
    finish.setBorderRight(productSpec.getBorderRight());
    finish.setBorderBottom(productSpec.getBorderBottom());
    finish.setBorderLeft(productSpec.getBorderLeft());
    finish.setBorderColour(productSpec.getBorderColour());
    finish.setLowQuality(productSpec.isLowQuality());
    return finish;
  }
}
