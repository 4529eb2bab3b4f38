package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.ProductImageResponse;
import com.taltaria.photoprinting.domain.model.ProductImage;
import com.taltaria.photoprinting.presentation.model.ProductImageInfo;

import java.util.List;

/**
 * Stateless mapper from image responses to domain ProductImage, and between ProductImage and the
 * presentation ProductImageInfo.
 */
public final class ProductImageMapper {

    // region IMAGE RESPONSES to MODELS

    public io.reactivex.p<List<ProductImageResponse>, List<ProductImage>> imageResponsesToModels() {
        return this::mapImageResponseFlow;
    }

    private io.reactivex.o mapImageResponseFlow(io.reactivex.l src) {
        return src.b((io.reactivex.b.f<List, io.reactivex.o>) this::mapImageResponseList);
    }

    /**
     * Each response is mapped through a Single and the results are collected into one list per
     * emitted input list. An empty input gives an empty list.
     */
    private io.reactivex.o mapImageResponseList(List responses) {
        return io.reactivex.l.a(responses).b((io.reactivex.b.f<ProductImageResponse, io.reactivex.o>) this::mapImageResponseSingle).h().d();
    }

    private io.reactivex.o mapImageResponseSingle(ProductImageResponse response) {
        return io.reactivex.s.a(response).a(this.imageResponseTransformer()).d();
    }

    private io.reactivex.v<ProductImageResponse, ProductImage> imageResponseTransformer() {
        return ProductImageMapper::mapImageResponseTransformer;
    }

    private static io.reactivex.u mapImageResponseTransformer(io.reactivex.s src) {
        return src.c((io.reactivex.b.f<ProductImageResponse, ProductImage>) ProductImageMapper::imageResponseToModel);
    }

    /**
     * Copies the five fields straight across with no null handling; a null response fails the
     * stream.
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

    public io.reactivex.p<List<ProductImage>, List<ProductImageInfo>> modelsToViews() {
        return this::mapModelFlow;
    }

    private io.reactivex.o mapModelFlow(io.reactivex.l src) {
        return src.b((io.reactivex.b.f<List, io.reactivex.o>) this::mapModelList);
    }

    private io.reactivex.o mapModelList(List data) {
        return io.reactivex.l.a(data).b((io.reactivex.b.f<ProductImage, io.reactivex.o>) this::mapModelSingle).h().d();
    }

    private io.reactivex.o mapModelSingle(ProductImage product) {
        return io.reactivex.s.a(product).a(this.modelTransformer()).d();
    }

    private io.reactivex.v<ProductImage, ProductImageInfo> modelTransformer() {
        return ProductImageMapper::mapModelTransformer;
    }

    private static io.reactivex.u mapModelTransformer(io.reactivex.s src) {
        return src.c((io.reactivex.b.f<ProductImage, ProductImageInfo>) ProductImageMapper::modelToView);
    }

    /**
     * Fields are stored under view names that do not match, for example url goes into sku.
     * viewToModel must keep the reverse pairing.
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

    public io.reactivex.p<List<ProductImageInfo>, List<ProductImage>> viewsToModels() {
        return this::mapViewFlow;
    }

    private io.reactivex.o mapViewFlow(io.reactivex.l src) {
        return src.b((io.reactivex.b.f<List, io.reactivex.o>) this::mapViewList);
    }

    private io.reactivex.o mapViewList(List data) {
        return io.reactivex.l.a(data).b((io.reactivex.b.f<ProductImageInfo, io.reactivex.o>) this::mapViewSingle).h().d();
    }

    private io.reactivex.o mapViewSingle(ProductImageInfo product) {
        return io.reactivex.s.a(product).a(this.viewTransformer()).d();
    }

    /**
     * Public so a single view can be converted without going through the list transformer.
     */
    public io.reactivex.v<ProductImageInfo, ProductImage> viewTransformer() {
        return ProductImageMapper::mapViewTransformer;
    }

    private static io.reactivex.u mapViewTransformer(io.reactivex.s src) {
        return src.c((io.reactivex.b.f<ProductImageInfo, ProductImage>) ProductImageMapper::viewToModel);
    }

    /**
     * Exact inverse of modelToView, so a model to view to model round trip keeps all five fields.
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
