/*
 * Converts product images between three shapes: API ProductImageResponse to domain ProductImage,
 * ProductImage to presentation ProductImageInfo, and ProductImageInfo back to ProductImage. Each
 * list transformer takes one emitted list and expands it with fromIterable. It runs every element
 * through a per-item SingleTransformer and collects the results with toList, so one list comes out
 * for each list that goes in. The view and model conversions are exact inverses field by field, so
 * a ProductImage keeps its values through a round trip.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.ProductImageResponse;
import com.taltaria.photoprinting.domain.model.ProductImage;
import com.taltaria.photoprinting.presentation.model.ProductImageInfo;

import java.util.List;

public final class ProductImageMapper {

    // region IMAGE RESPONSES to MODELS

    public io.reactivex.ObservableTransformer<List<ProductImageResponse>, List<ProductImage>> imageResponsesToModels() {
        return this::mapImageResponseFlow;
    }

    private io.reactivex.ObservableSource mapImageResponseFlow(io.reactivex.Observable src) {
        // flatMap is applied per emitted list, so several upstream lists give several output
        // lists. An empty input list gives an empty output list.
        return src.flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource>) this::mapImageResponseList);
    }

    private io.reactivex.ObservableSource mapImageResponseList(List responses) {
        // The inner sources are synchronous Single.just chains, so the collected list keeps the
        // order of the responses.
        return io.reactivex.Observable.fromIterable(responses).flatMap((io.reactivex.functions.Function<ProductImageResponse, io.reactivex.ObservableSource>) this::mapImageResponseSingle).toList().toObservable();
    }

    private io.reactivex.ObservableSource mapImageResponseSingle(ProductImageResponse response) {
        return io.reactivex.Single.just(response).compose(this.imageResponseTransformer()).toObservable();
    }

    /**
     * Private, unlike viewTransformer, so single responses are converted only through the list
     * path.
     */
    private io.reactivex.SingleTransformer<ProductImageResponse, ProductImage> imageResponseTransformer() {
        return ProductImageMapper::mapImageResponseTransformer;
    }

    private static io.reactivex.SingleSource mapImageResponseTransformer(io.reactivex.Single src) {
        return src.map((io.reactivex.functions.Function<ProductImageResponse, ProductImage>) ProductImageMapper::imageResponseToModel);
    }

    /**
     * Copies url, altText, link, order and imageType unchanged.
     */
    private static ProductImage imageResponseToModel(ProductImageResponse response) {
        ProductImage image = new ProductImage();
        image.setUrl(response.getUrl());
        image.setAltText(response.getAltText());
        image.setLink(response.getLink());
        image.setOrder(response.getOrder());
        image.setImageType(response.getImageType());
        return image;
    }

// endregion IMAGE RESPONSES to MODELS

    // region MODELS to VIEWS

    public io.reactivex.ObservableTransformer<List<ProductImage>, List<ProductImageInfo>> modelsToViews() {
        return this::mapModelFlow;
    }

    private io.reactivex.ObservableSource mapModelFlow(io.reactivex.Observable src) {
        return src.flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource>) this::mapModelList);
    }

    private io.reactivex.ObservableSource mapModelList(List data) {
        // Same expand, convert and collect pattern as mapImageResponseList, and it keeps input
        // order for the same reason.
        return io.reactivex.Observable.fromIterable(data).flatMap((io.reactivex.functions.Function<ProductImage, io.reactivex.ObservableSource>) this::mapModelSingle).toList().toObservable();
    }

    private io.reactivex.ObservableSource mapModelSingle(ProductImage product) {
        return io.reactivex.Single.just(product).compose(this.modelTransformer()).toObservable();
    }

    private io.reactivex.SingleTransformer<ProductImage, ProductImageInfo> modelTransformer() {
        return ProductImageMapper::mapModelTransformer;
    }

    private static io.reactivex.SingleSource mapModelTransformer(io.reactivex.Single src) {
        return src.map((io.reactivex.functions.Function<ProductImage, ProductImageInfo>) ProductImageMapper::modelToView);
    }

    /**
     * The ProductImageInfo setters receive the fields under other names: url goes to sku, altText
     * to size, link to color, order to quantity and imageType to type.
     */
    private static ProductImageInfo modelToView(ProductImage product) {
        ProductImageInfo view = new ProductImageInfo();
        view.setSku(product.getUrl());
        view.setSize(product.getAltText());
        view.setColor(product.getLink());
        view.setQuantity(product.getOrder());
        view.setType(product.getImageType());
        return view;
    }

// endregion MODELS to VIEWS

    // region VIEWS to MODELS

    public io.reactivex.ObservableTransformer<List<ProductImageInfo>, List<ProductImage>> viewsToModels() {
        return this::mapViewFlow;
    }

    private io.reactivex.ObservableSource mapViewFlow(io.reactivex.Observable src) {
        return src.flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource>) this::mapViewList);
    }

    private io.reactivex.ObservableSource mapViewList(List data) {
        return io.reactivex.Observable.fromIterable(data).flatMap((io.reactivex.functions.Function<ProductImageInfo, io.reactivex.ObservableSource>) this::mapViewSingle).toList().toObservable();
    }

    private io.reactivex.ObservableSource mapViewSingle(ProductImageInfo product) {
        return io.reactivex.Single.just(product).compose(this.viewTransformer()).toObservable();
    }

    /**
     * Public, so a single ProductImageInfo can be converted without wrapping it in a list.
     */
    public io.reactivex.SingleTransformer<ProductImageInfo, ProductImage> viewTransformer() {
        return ProductImageMapper::mapViewTransformer;
    }

    private static io.reactivex.SingleSource mapViewTransformer(io.reactivex.Single src) {
        return src.map((io.reactivex.functions.Function<ProductImageInfo, ProductImage>) ProductImageMapper::viewToModel);
    }

    /**
     * Reverses modelToView pair for pair. A change to either method must be mirrored in the other,
     * or values land in the wrong fields after a round trip.
     */
    private static ProductImage viewToModel(ProductImageInfo view) {
        ProductImage model = new ProductImage();
        model.setUrl(view.getSku());
        model.setAltText(view.getSize());
        model.setLink(view.getColor());
        model.setOrder(view.getQuantity());
        model.setImageType(view.getType());
        return model;
    }

// endregion VIEWS to MODELS

}
