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

/**
 * Converts between stored order rows and Finish models, delegating the child lists to the page,
 * frame and layout mappers.
 */
public final class PhotoOrderMapper {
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
   * Each emitted list is mapped element by element and collected back into one list; an empty list
   * emits an empty list.
   */
  public ObservableTransformer<List<OrderBucket>, List<Finish>> orderToModelTransformer() {
    return source -> flattenOrders(source);
  }

  private ObservableSource orderListToModels(List orders) {
    // flatMap does not keep source order, so the result list can come back in a different order
    // than the input.
    return Observable.fromIterable(orders).flatMap((Function<OrderBucket, ObservableSource>) order -> orderToModelsFlow(order)).toList().toObservable();
  }

  private ObservableSource orderToModelsFlow(OrderBucket order) {
    return Observable.just(order).compose(modelToOrderTransformer());
  }

  private ObservableSource flattenOrderModels(Observable source) {
    return source.flatMap((Function<OrderBucket, ObservableSource>) order -> orderToModel(order));
  }

  public ObservableTransformer<OrderBucket, Finish> modelToOrderTransformer() {
    return source -> flattenOrderModels(source);
  }

  /**
   * zip waits for all four parts, and each is a single emission, so exactly one Finish is built
   * per bucket. Payments become sizes, lines become prices and coupons become offers.
   */
  private ObservableSource orderToModel(OrderBucket bucket) {
    return Observable.zip(Observable.just(bucket), Observable.just(bucket.getPayments()).compose(pageMapper.pageListTransformer()), Observable.just(bucket.getLines()).compose(frameMapper.frameListTransformer()), Observable.just(bucket.getCoupons()).compose(layoutMapper.layoutEntityTransformer()), (orderBucket, pages, frames, layouts) -> buildModel(orderBucket, pages, frames, layouts));
  }

  /**
   * Reads every scalar from getStatus(), so a bucket without a status fails here and the error
   * ends the stream.
   */
  private static Finish buildModel(OrderBucket bucket, List pages, List frames, List layouts) {
    Finish finish = new Finish();
    finish.setSpecId(bucket.getStatus().getSpecId());
    finish.setTitle(bucket.getStatus().getTitle());
    finish.setDescription(bucket.getStatus().getDescription());
    // Width and height are narrowed to float, so a value beyond float precision is rounded on the
    // way in.
    finish.setWidthMm((float) bucket.getStatus().getWidthMm());
    finish.setHeightMm((float) bucket.getStatus().getHeightMm());
    finish.setDpi(bucket.getStatus().getDpi());
    finish.setPagesMin(bucket.getStatus().getPagesMin());
    finish.setPagesMax(bucket.getStatus().getPagesMax());
    finish.setBleed(bucket.getStatus().getBleed());
    finish.setMarginTop(bucket.getStatus().getMarginTop());
    finish.setMarginBottom(bucket.getStatus().getMarginBottom());
    finish.setMarginLeft(bucket.getStatus().getMarginLeft());
    finish.setMarginRight(bucket.getStatus().getMarginRight());
    finish.setMinQuantity(bucket.getStatus().getMinQuantity());
    finish.setMaxQuantity(bucket.getStatus().getMaxQuantity());
    finish.setWeight(bucket.getStatus().getWeight());
    finish.setThickness(bucket.getStatus().getThickness());
    finish.setSpineWidth(bucket.getStatus().getSpineWidth());
    finish.setPixelWidth(bucket.getStatus().getPixelWidth());
    finish.setPixelHeight(bucket.getStatus().getPixelHeight());
    finish.setSortOrder(bucket.getStatus().getSortOrder());
    finish.setPrintSides(bucket.getStatus().getPrintSides());
    finish.setPaperType(bucket.getStatus().getPaperType());
    finish.setGlossy(bucket.getStatus().isGlossy());
    finish.setPrices(frames);
    finish.setOffers(layouts);
    finish.setSizes(pages);
    return finish;
  }

  private ObservableSource assignIdToItems(long id, Observable source) {
    return source.flatMap((Function<List, ObservableSource>) items -> mapItemsWithId(id, items));
  }

  /**
   * The given id is stored as the spec row's updatedAt, not as its key; child rows are keyed by
   * the spec id instead.
   */
  public ObservableTransformer<List<Finish>, List<OrderBucket>> modelsToEntitiesWithId(long id) {
    return source -> assignIdToItems(id, source);
  }

  /**
   * Same collect-to-list shape as the read path; an empty input yields one empty list.
   */
  private ObservableSource mapItemsWithId(long id, List items) {
    return Observable.fromIterable(items).flatMap((Function<Finish, ObservableSource>) finish -> mapItemWithId(id, finish)).toList().toObservable();
  }

  private ObservableSource mapItemWithId(long id, Finish finish) {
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
    return Observable.zip(Observable.just(finish).compose(modelTransformerWithId(id)), Observable.just(finish.getPrices()).compose(frameMapper.frameModelsWithIdTransformer(finish.getSpecId())), Observable.just(finish.getSizes()).compose(pageMapper.pageModelsWithIdTransformer(finish.getSpecId())), Observable.just(finish.getOffers()).compose(layoutMapper.layoutModelListTransformer()), (productSpec, frames, pages, layouts) -> buildEntity(productSpec, frames, pages, layouts));
  }

  /**
   * The mapping is the mirror of buildModel: frames go to lines, pages to payments, layouts to
   * coupons. Swapping two of them would store lists under the wrong relation.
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
   * Copies every spec field; the id argument goes only into updatedAt.
   */
  private static ProductSpec mapModelToEntity(long id, Finish finish) {
    ProductSpec spec = new ProductSpec();
    spec.setSpecId(finish.getSpecId());
    spec.setTitle(finish.getTitle());
    spec.setDescription(finish.getDescription());
    spec.setWidthMm(finish.getWidthMm());
    spec.setHeightMm(finish.getHeightMm());
    spec.setDpi(finish.getDpi());
    spec.setPagesMin(finish.getPagesMin());
    spec.setPagesMax(finish.getPagesMax());
    spec.setBleed(finish.getBleed());
    spec.setMarginTop(finish.getMarginTop());
    spec.setMarginBottom(finish.getMarginBottom());
    spec.setMarginLeft(finish.getMarginLeft());
    spec.setMarginRight(finish.getMarginRight());
    spec.setMinQuantity(finish.getMinQuantity());
    spec.setMaxQuantity(finish.getMaxQuantity());
    spec.setWeight(finish.getWeight());
    spec.setThickness(finish.getThickness());
    spec.setSpineWidth(finish.getSpineWidth());
    spec.setPixelWidth(finish.getPixelWidth());
    spec.setPixelHeight(finish.getPixelHeight());
    spec.setSortOrder(finish.getSortOrder());
    spec.setPrintSides(finish.getPrintSides());
    spec.setPaperType(finish.getPaperType());
    spec.setGlossy(finish.isGlossy());
    spec.setUpdatedAt(id);
    return spec;
  }

  private ObservableSource flattenGroups(Observable source) {
    return source.flatMap((Function<List, ObservableSource>) groups -> mapGroups(groups));
  }

  public ObservableTransformer<List<Shipment>, List<Finish>> groupListTransformer() {
    return source -> flattenGroups(source);
  }

  /**
   * Converts stored shipments into Finish models that carry prices and sizes but no offers.
   */
  private ObservableSource mapGroups(List groups) {
    return Observable.fromIterable(groups).compose(groupEntityTransformer()).toList().toObservable();
  }

  private ObservableSource flattenGroupEntities(Observable source) {
    return source.flatMap((Function<Shipment, ObservableSource>) shipment -> mapGroupEntity(shipment));
  }

  private ObservableTransformer<Shipment, Finish> groupEntityTransformer() {
    return source -> flattenGroupEntities(source);
  }

  private ObservableSource mapGroupEntity(Shipment shipment) {
    // Shipment lines become prices and notes become sizes; the state row supplies the scalar
    // fields.
    return Observable.zip(Observable.just(shipment.getState()).compose(photoEntityTransformer()), Observable.just(shipment.getLines()).compose(frameMapper.frameListTransformer()), Observable.just(shipment.getNotes()).compose(pageMapper.pageListTransformer()), (finish, frames, pages) -> attachLists(finish, frames, pages));
  }

  /**
   * Fills the Finish in place and returns the same object, so the offers list stays as the spec
   * mapper left it.
   */
  private static Finish attachLists(Finish finish, List frames, List pages) {
    finish.setPrices(frames);
    finish.setSizes(pages);
    return finish;
  }

  private static ObservableSource flattenPhotoEntities(Observable source) {
    return source.map((Function<ProductSpec, Finish>) productSpec -> mapPhotoEntityToModel(productSpec));
  }

  public ObservableTransformer<ProductSpec, Finish> photoEntityTransformer() {
    return source -> flattenPhotoEntities(source);
  }

  /**
   * Scalar-only copy; the prices, sizes and offers lists are left unset here.
   */
  private static Finish mapPhotoEntityToModel(ProductSpec productSpec) {
    Finish finish = new Finish();
    finish.setSpecId(productSpec.getSpecId());
    finish.setTitle(productSpec.getTitle());
    finish.setDescription(productSpec.getDescription());
    finish.setWidthMm((float) productSpec.getWidthMm());
    finish.setHeightMm((float) productSpec.getHeightMm());
    finish.setDpi(productSpec.getDpi());
    finish.setPagesMin(productSpec.getPagesMin());
    finish.setPagesMax(productSpec.getPagesMax());
    finish.setBleed(productSpec.getBleed());
    finish.setMarginTop(productSpec.getMarginTop());
    finish.setMarginBottom(productSpec.getMarginBottom());
    finish.setMarginLeft(productSpec.getMarginLeft());
    finish.setMarginRight(productSpec.getMarginRight());
    finish.setMinQuantity(productSpec.getMinQuantity());
    finish.setMaxQuantity(productSpec.getMaxQuantity());
    finish.setWeight(productSpec.getWeight());
    finish.setThickness(productSpec.getThickness());
    finish.setSpineWidth(productSpec.getSpineWidth());
    finish.setPixelWidth(productSpec.getPixelWidth());
    finish.setPixelHeight(productSpec.getPixelHeight());
    finish.setSortOrder(productSpec.getSortOrder());
    finish.setPrintSides(productSpec.getPrintSides());
    finish.setPaperType(productSpec.getPaperType());
    finish.setGlossy(productSpec.isGlossy());
    return finish;
  }
}
