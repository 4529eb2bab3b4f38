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

/**
 * Maps uploaded-image entities to and from OrderPhoto. When reading a Basket row, it also resolves
 * the row's optional relations into the photo.
 */
public final class ProductMapper2 {
  private final PageMapper productDao;

  private final ProductMapper photoDao;

  private final PhotoOrderMapper optionDao;

  public ProductMapper2(PageMapper productDao,
      ProductMapper photoDao, PhotoOrderMapper optionDao) {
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
    return Observable.fromIterable(upstream)
        .flatMap(this::toLocalProductObservable)
        .toList()
        .toObservable();
  }

  private ObservableSource toLocalProductObservable(OrderPhoto domainProduct) {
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
    uploadedImage.a(domainProduct.a());
    uploadedImage.b(domainProduct.b());
    uploadedImage.a(domainProduct.c());
    uploadedImage.b(domainProduct.d());
    uploadedImage.a(Integer.valueOf(domainProduct.O()));
    uploadedImage.c(domainProduct.e());
    uploadedImage.d(domainProduct.f());
    uploadedImage.e(domainProduct.g());
    uploadedImage.a(domainProduct.h());
    uploadedImage.b(domainProduct.i());
    uploadedImage.c(domainProduct.J());
    uploadedImage.a(domainProduct.j());
    // A null nested object is stored as null rather than dereferenced.
    uploadedImage.a(domainProduct.k() == null ? null : domainProduct.k().a());
    uploadedImage.b(domainProduct.l() == null ? null : domainProduct.l().a());
    uploadedImage.c(domainProduct.m());
    uploadedImage.f(domainProduct.n());
    uploadedImage.g(domainProduct.o());
    uploadedImage.h(domainProduct.p());
    uploadedImage.i(domainProduct.q());
    uploadedImage.j(domainProduct.r());
    uploadedImage.k(domainProduct.s());
    uploadedImage.l(domainProduct.t());
    uploadedImage.c(domainProduct.u() != null ? domainProduct.u().a() : null);
    uploadedImage.a(domainProduct.v());
    uploadedImage.a(domainProduct.w());
    uploadedImage.m(domainProduct.x());
    uploadedImage.n(domainProduct.y());
    uploadedImage.b(domainProduct.z());
    uploadedImage.o(domainProduct.A());
    uploadedImage.p(domainProduct.B());
    uploadedImage.q(domainProduct.C());
    uploadedImage.a(domainProduct.D());
    uploadedImage.b(domainProduct.E());
    uploadedImage.c(domainProduct.F());
    uploadedImage.d(domainProduct.G());
    uploadedImage.d(domainProduct.H());
    uploadedImage.e(domainProduct.I());
    uploadedImage.r(domainProduct.K());
    uploadedImage.d(domainProduct.L());
    uploadedImage.s(domainProduct.M());
    uploadedImage.a(domainProduct.N());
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
    return observable.flatMap((Function<Basket, ObservableSource>) this::combineProductDetail);
  }

  public ObservableTransformer<Basket, OrderPhoto> toProductDetailTransformer() {
    return observable -> mapProductDetailsToDomain(observable);
  }

  /**
   * zip emits only once all four sources have emitted. That is why every relation source below
   * always emits exactly one value, using a placeholder when the relation is absent.
   */
  private ObservableSource combineProductDetail(Basket details) {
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
        ? Observable.just(Product.a)
        : Single.just(details.d())
            .compose(photoDao.productEntityTransformer())
            .toObservable();
  }

  private ObservableSource<Finish> toProductOrientationObservable(Basket details) {
    return details.c() == null
        ? Observable.just(Finish.a)
        : Observable.just(details.c())
            .compose(optionDao.photoEntityTransformer());
  }

  private ObservableSource<Finish2> toProductFinishObservable(Basket details) {
    return details.b() == null
        ? Observable.just(Finish2.a)
        : Single.just(details.b())
            .compose(productDao.pageModelTransformer())
            .toObservable();
  }

  /**
   * Placeholders are compared with equals and turned back into null, so callers never see them.
   * This relies on a real related object never being equal to the placeholder.
   */
  private static OrderPhoto applyProductDetail(OrderPhoto product,
                                               Product dimension,
                                               Finish orientation,
                                               Finish2 finish) {
    product.a(dimension.equals(Product.a)
        ? null
        : dimension);

    product.a(orientation.equals(Finish.a)
        ? null
        : orientation);

    product.a(finish.equals(Finish2.a)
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
    return upstream -> mapToDomainProducts(upstream);
  }

  private static OrderPhoto toDomainProduct(com.taltaria.photoprinting.data.local.entity.UploadedImage
                                                localProduct) {
    OrderPhoto orderPhoto = new OrderPhoto();
    orderPhoto.a(localProduct.a());
    // A zero in b() means unset, so the value of a() is used in its place.
    orderPhoto.b(localProduct.b() != 0L
        ? localProduct.b()
        : localProduct.a());
    orderPhoto.a(localProduct.c());
    orderPhoto.b(localProduct.d());
    orderPhoto.c(localProduct.e());
    orderPhoto.d(localProduct.f());
    orderPhoto.e(localProduct.g());
    orderPhoto.a(localProduct.h());
    orderPhoto.b(localProduct.i());
    orderPhoto.c(localProduct.j());
    orderPhoto.a(localProduct.k());
    orderPhoto.c(localProduct.n());

    // A null O() becomes 0, because the domain setter takes a primitive.
    orderPhoto.e(localProduct.O() == null ? 0 : localProduct.O());
    orderPhoto.f(localProduct.o());
    orderPhoto.g(localProduct.p());
    orderPhoto.h(localProduct.q());
    orderPhoto.i(localProduct.r());
    orderPhoto.j(localProduct.s());
    orderPhoto.k(localProduct.t());
    orderPhoto.l(localProduct.u());
    orderPhoto.a(localProduct.w());
    orderPhoto.a(localProduct.x());
    orderPhoto.m(localProduct.y());
    orderPhoto.n(localProduct.z());
    orderPhoto.b(localProduct.A());
    orderPhoto.o(localProduct.B());
    orderPhoto.p(localProduct.C());
    orderPhoto.q(localProduct.D());
    orderPhoto.a(localProduct.E());
    orderPhoto.b(localProduct.F());
    orderPhoto.c(localProduct.G());
    orderPhoto.d(localProduct.H());
    orderPhoto.d(localProduct.I());
    orderPhoto.e(localProduct.J());
    orderPhoto.r(localProduct.K());
    orderPhoto.a(localProduct.L());
    orderPhoto.s(localProduct.M());
    orderPhoto.a(localProduct.N());

    // The Finish2 is set only when v() is present; otherwise it is left at the OrderPhoto default.
    if (localProduct.v() != null) {
      orderPhoto.a(new Finish2(localProduct.v()));
    }

    return orderPhoto;
  }
}
