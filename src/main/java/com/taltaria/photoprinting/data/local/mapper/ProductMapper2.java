package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.model.Basket;
import com.taltaria.photoprinting.domain.model.Finish;
import com.taltaria.photoprinting.domain.model.Finish2;
import com.taltaria.photoprinting.domain.model.OrderPhoto;
import com.taltaria.photoprinting.domain.model.Product;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

import java.util.List;

public final class ProductMapper2 {
  /**
   * Supplies pageModelTransformer, applied to the b() relation that becomes the layout.
   */
  private final PageMapper productDao;

  /**
   * Supplies productEntityTransformer, applied to the d() relation that becomes the product.
   */
  private final ProductMapper photoDao;

  /**
   * Supplies photoEntityTransformer, applied to the c() relation that becomes the template.
   */
  private final PhotoOrderMapper optionDao;

  public ProductMapper2(PageMapper productDao,
      ProductMapper photoDao, PhotoOrderMapper optionDao) {
    // The mappers are injected once and reused for every Basket converted.
    this.productDao = productDao;
    this.photoDao = photoDao;
    this.optionDao = optionDao;
  }

  private ObservableSource toLocalProductListObservable(Observable observable) {
    return observable.flatMap((Function<List, ObservableSource>) this::flatMapToLocalProducts);
  }

  public ObservableTransformer<List<OrderPhoto>, List<com.taltaria.photoprinting.data.local.entity.UploadedImage>>
      toLocalProductListTransformer() {
    return upstream -> toLocalProductListObservable(upstream);
  }

  private ObservableSource flatMapToLocalProducts(List<OrderPhoto> upstream) {
    // Each emitted list becomes exactly one list; an empty list gives an empty list because toList
    // emits on completion.
    return Observable.fromIterable(upstream)
        .flatMap(this::toLocalProductObservable)
        .toList()
        .toObservable();
  }

  private ObservableSource toLocalProductObservable(OrderPhoto domainProduct) {
    // Per-item conversion uses an Observable transformer, so toLocalProductTransformer can also be
    // composed onto a stream of many photos.
    return Observable.just(domainProduct)
        .compose(toLocalProductTransformer());
  }

  public ObservableTransformer<OrderPhoto, com.taltaria.photoprinting.data.local.entity.UploadedImage>
      toLocalProductTransformer() {
    return upstream -> mapToLocalProducts(upstream);
  }

  private static ObservableSource mapToLocalProducts(Observable observable) {
    return observable.map((Function<OrderPhoto, com.taltaria.photoprinting.data.local.entity.UploadedImage>)
        ProductMapper2::toLocalProduct);
  }

  private static com.taltaria.photoprinting.data.local.entity.UploadedImage toLocalProduct(
      OrderPhoto domainProduct) {
    com.taltaria.photoprinting.data.local.entity.UploadedImage uploadedImage
        = new com.taltaria.photoprinting.data.local.entity.UploadedImage();
    uploadedImage.setId(domainProduct.getPhotoId());
    uploadedImage.setOrder(domainProduct.getOrderId());
    uploadedImage.setSourceId(domainProduct.getFileName());
    uploadedImage.setName(domainProduct.getMimeType());
    uploadedImage.setOriginalOrientation(Integer.valueOf(domainProduct.getQuantity()));
    uploadedImage.setResource(domainProduct.getChecksum());
    uploadedImage.setPreviewResource(domainProduct.getThumbnailUrl());
    uploadedImage.setLocalPath(domainProduct.getPreviewUrl());
    uploadedImage.setWidth(domainProduct.getWidth());
    uploadedImage.setHeight(domainProduct.getHeight());
    // The domain creation time is kept in the entity's fileSize column and read back into
    // createdAt.
    uploadedImage.setFileSize(domainProduct.getCreatedAt());
    uploadedImage.setSourceType(domainProduct.getSourceType());
    uploadedImage.setProductId(domainProduct.getProduct() == null ? null : domainProduct.getProduct().getId());
    uploadedImage.setProductSizeId(domainProduct.getTemplate() == null ? null : domainProduct.getTemplate().getId());
    uploadedImage.setMediaQuantity(domainProduct.getSortOrder());
    uploadedImage.setMessageTop(domainProduct.getLayoutName());
    uploadedImage.setMessageTopColour(domainProduct.getBackground());
    uploadedImage.setMessageTopFont(domainProduct.getTextOverlay());
    uploadedImage.setMessageBottom(domainProduct.getStickerPath());
    uploadedImage.setMessageBottomColour(domainProduct.getFontName());
    uploadedImage.setMessageBottomFont(domainProduct.getColorProfile());
    uploadedImage.setBorderColour(domainProduct.getExifDate());
    uploadedImage.setBorderPatternId(domainProduct.getLayout() != null ? domainProduct.getLayout().getId() : null);
    uploadedImage.setCroppedManually(domainProduct.isCropped());
    uploadedImage.setFinish(domainProduct.getFinish());
    uploadedImage.setFormat(domainProduct.getTint());
    uploadedImage.setWrapColour(domainProduct.getVignette());
    uploadedImage.setWrapImage(domainProduct.isFlipped());
    uploadedImage.setMountColour(domainProduct.getFilterName());
    uploadedImage.setMountPattern(domainProduct.getBorderColor());
    uploadedImage.setFrameColour(domainProduct.getCaption());
    // The domain scale and offset values occupy the entity's crop corner columns and are read back
    // into the same fields.
    uploadedImage.setCropTopLeftX(domainProduct.getScaleX());
    uploadedImage.setCropTopLeftY(domainProduct.getScaleY());
    uploadedImage.setCropBottomRightX(domainProduct.getOffsetX());
    uploadedImage.setCropBottomRightY(domainProduct.getOffsetY());
    uploadedImage.setRotationDegrees(domainProduct.getRotation());
    uploadedImage.setZoomFactor(domainProduct.getZoom());
    uploadedImage.setCheckedForSize(domainProduct.getLocalPath());
    // The entity's checksum column holds the domain remote URL, while the domain checksum is
    // stored in resource.
    uploadedImage.setBasketItemId(domainProduct.getSourceId());
    uploadedImage.setChecksum(domainProduct.getRemoteUrl());
    uploadedImage.setUploadStatus(domainProduct.getUploadStatus());
    return uploadedImage;
  }

  private ObservableSource toDomainProductListObservable(Observable observable) {
    return observable.flatMap((Function<List, ObservableSource>) this::flatMapToDomainProducts);
  }

  public ObservableTransformer<List<com.taltaria.photoprinting.data.local.entity.UploadedImage>, List<OrderPhoto>>
      toDomainProductListTransformer() {
    return upstream -> toDomainProductListObservable(upstream);
  }

  private ObservableSource flatMapToDomainProducts(List<com.taltaria.photoprinting.data.local.entity.UploadedImage> upstream) {
    return Observable.fromIterable(upstream)
        .flatMap(this::toDomainProductObservable)
        .toList()
        .toObservable();
  }

  private ObservableSource toDomainProductObservable(com.taltaria.photoprinting.data.local.entity.UploadedImage productEntity) {
    return Observable.just(productEntity)
        .compose(toDomainProductTransformer());
  }

  private ObservableSource toProductDetailListObservable(Observable observable) {
    return observable.flatMap((Function<List, ObservableSource>) this::flatMapToProductDetails);
  }

  public ObservableTransformer<List<Basket>, List<OrderPhoto>> toProductDetailListTransformer() {
    return upstream -> toProductDetailListObservable(upstream);
  }

  private ObservableSource flatMapToProductDetails(List<Basket> basks) {
    // The list follows the order in which combined photos are emitted, which can differ from the
    // Basket order if a mapper emits asynchronously, since flatMap merges inner streams.
    return Observable.fromIterable(basks)
        .flatMap(this::toProductDetailObservable)
        .toList()
        .toObservable();
  }

  private ObservableSource toProductDetailObservable(Basket basket) {
    return Observable.just(basket)
        .compose(toProductDetailTransformer());
  }

  private ObservableSource mapProductDetailsToDomain(Observable observable) {
    // Each Basket yields at most one combined OrderPhoto; flatMap is used because
    // combineProductDetail returns a stream.
    return observable.flatMap((Function<Basket, ObservableSource>) this::combineProductDetail);
  }

  public ObservableTransformer<Basket, OrderPhoto> toProductDetailTransformer() {
    return observable -> mapProductDetailsToDomain(observable);
  }

  private ObservableSource combineProductDetail(Basket details) {
    // zip emits only once every source has emitted, so a source that completes empty drops that
    // Basket from the list, and an error from any mapper fails the whole list.
    return Observable.zip(
        Observable.just(details.a())
            .compose(toDomainProductTransformer()),
        Observable.just(details)
            .flatMap(this::toProductDimensionObservable),
        Observable.just(details)
            .flatMap(this::toProductOrientationObservable),
        Observable.just(details)
            .flatMap(this::toProductFinishObservable),
        (product, dimension, orientation, finish) ->
            applyProductDetail(product, dimension, orientation, finish)
    );
  }

  // A missing relation emits the type's placeholder value so that zip still gets an item.
  private ObservableSource<Product> toProductDimensionObservable(Basket details) {
    return details.d() == null
        ? Observable.just(Product.EMPTY)
        : Single.just(details.d())
            .compose(photoDao.productEntityTransformer())
            .toObservable();
  }

  /**
   * Unlike the other two relations, c() is passed straight through an Observable transformer
   * rather than through a Single.
   */
  private ObservableSource<Finish> toProductOrientationObservable(Basket details) {
    return details.c() == null
        ? Observable.just(Finish.EMPTY)
        : Observable.just(details.c())
            .compose(optionDao.photoEntityTransformer());
  }

  private ObservableSource<Finish2> toProductFinishObservable(Basket details) {
    return details.b() == null
        ? Observable.just(Finish2.EMPTY)
        : Single.just(details.b())
            .compose(productDao.pageModelTransformer())
            .toObservable();
  }

  private static OrderPhoto applyProductDetail(OrderPhoto product,
                                               Product dimension,
                                               Finish orientation,
                                               Finish2 finish) {
    // A value equal to the EMPTY placeholder becomes null, so a Basket without the relation yields
    // an OrderPhoto with no product.
    product.setProduct(dimension.equals(Product.EMPTY)
        ? null
        : dimension);

    product.setTemplate(orientation.equals(Finish.EMPTY)
        ? null
        : orientation);

    product.setLayout(finish.equals(Finish2.EMPTY)
        ? null
        : finish);
    return product;
  }

  private static ObservableSource mapToDomainProducts(Observable observable) {
    return observable.map((Function<com.taltaria.photoprinting.data.local.entity.UploadedImage, OrderPhoto>)
        ProductMapper2::toDomainProduct);
  }

  public ObservableTransformer<com.taltaria.photoprinting.data.local.entity.UploadedImage, OrderPhoto>
      toDomainProductTransformer() {
    // Used both by the plain entity list path and by combineProductDetail, so a change here
    // affects both.
    return upstream -> mapToDomainProducts(upstream);
  }

  private static OrderPhoto toDomainProduct(com.taltaria.photoprinting.data.local.entity.UploadedImage
                                                localProduct) {
    OrderPhoto orderPhoto = new OrderPhoto();
    orderPhoto.setPhotoId(localProduct.getId());
    // An order value of 0 falls back to the row's own id: order 0 and id 42 give orderId 42, while
    // order 7 gives 7.
    orderPhoto.setOrderId(localProduct.getOrder() != 0L
        ? localProduct.getOrder()
        : localProduct.getId());
    orderPhoto.setFileName(localProduct.getSourceId());
    orderPhoto.setMimeType(localProduct.getName());
    orderPhoto.setChecksum(localProduct.getResource());
    orderPhoto.setThumbnailUrl(localProduct.getPreviewResource());
    orderPhoto.setPreviewUrl(localProduct.getLocalPath());
    orderPhoto.setWidth(localProduct.getWidth());
    orderPhoto.setHeight(localProduct.getHeight());
    orderPhoto.setCreatedAt(localProduct.getFileSize());
    orderPhoto.setSourceType(localProduct.getSourceType());
    orderPhoto.setSortOrder(localProduct.getMediaQuantity());

    // A null originalOrientation becomes quantity 0, the inverse of the boxing in toLocalProduct.
    orderPhoto.setQuantity(localProduct.getOriginalOrientation() == null ? 0 : localProduct.getOriginalOrientation());
    orderPhoto.setLayoutName(localProduct.getMessageTop());
    orderPhoto.setBackground(localProduct.getMessageTopColour());
    orderPhoto.setTextOverlay(localProduct.getMessageTopFont());
    orderPhoto.setStickerPath(localProduct.getMessageBottom());
    orderPhoto.setFontName(localProduct.getMessageBottomColour());
    orderPhoto.setColorProfile(localProduct.getMessageBottomFont());
    orderPhoto.setExifDate(localProduct.getBorderColour());
    orderPhoto.setCropped(localProduct.isCroppedManually());
    orderPhoto.setFinish(localProduct.getFinish());
    orderPhoto.setTint(localProduct.getFormat());
    orderPhoto.setVignette(localProduct.getWrapColour());
    orderPhoto.setFlipped(localProduct.isWrapImage());
    orderPhoto.setFilterName(localProduct.getMountColour());
    orderPhoto.setBorderColor(localProduct.getMountPattern());
    orderPhoto.setCaption(localProduct.getFrameColour());
    orderPhoto.setScaleX(localProduct.getCropTopLeftX());
    orderPhoto.setScaleY(localProduct.getCropTopLeftY());
    orderPhoto.setOffsetX(localProduct.getCropBottomRightX());
    orderPhoto.setOffsetY(localProduct.getCropBottomRightY());
    orderPhoto.setRotation(localProduct.getRotationDegrees());
    orderPhoto.setZoom(localProduct.getZoomFactor());
    orderPhoto.setLocalPath(localProduct.getCheckedForSize());
    orderPhoto.setSourceId(localProduct.getBasketItemId());
    orderPhoto.setRemoteUrl(localProduct.getChecksum());
    orderPhoto.setUploadStatus(localProduct.getUploadStatus());

    // Only the id is known here; the full layout is set later through applyProductDetail on the
    // Basket path.
    if (localProduct.getBorderPatternId() != null) {
      orderPhoto.setLayout(new Finish2(localProduct.getBorderPatternId()));
    }

    return orderPhoto;
  }
}
