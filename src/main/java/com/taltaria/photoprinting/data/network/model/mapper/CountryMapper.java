/*
 * Converts country data between three shapes through RxJava transformers. Network responses become
 * domain ProductSpec objects, ProductSpec lists become presentation Price lists, and single Price
 * objects map back to ProductSpec. Each public method returns a transformer meant for compose, and
 * the private static functions do the field copying. The list transformers split a list with
 * fromIterable, convert each element, and gather the results again with toList, so one input list
 * yields one output list. The class holds no state, so one instance can serve any number of
 * streams.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.CountryListResponse;
import com.taltaria.photoprinting.data.network.model.response.CountryResponse;
import com.taltaria.photoprinting.domain.model.ProductSpec;
import com.taltaria.photoprinting.presentation.model.Price;

import java.util.List;

public final class CountryMapper {

    /**
     * Unwraps each CountryListResponse into its countries list and converts that list. A null list
     * from getCountries ends the stream with an error, because RxJava 2 map rejects null results.
     * The raw parameter and return types, together with the explicit Function casts, let this
     * method stand in for the transformer's generic apply through an unchecked conversion.
     */
    private io.reactivex.ObservableSource convertCountryList(final io.reactivex.Observable dataStream) {
        return dataStream
                .map((io.reactivex.functions.Function<CountryListResponse, List<CountryResponse>>) CountryListResponse::getCountries)
                .flatMap((io.reactivex.functions.Function<List<CountryResponse>, io.reactivex.ObservableSource<? extends List<ProductSpec>>>) this::countryListToModels);
    }

    public io.reactivex.ObservableTransformer<CountryListResponse, List<ProductSpec>> toCountryListModel() {
        return this::convertCountryList;
    }

    private io.reactivex.ObservableSource<List<ProductSpec>> countryListToModels(final List<CountryResponse> dataList) {
        // toList waits for completion and then emits the collected list once, so an empty input
        // list gives one empty list rather than nothing.
        return io.reactivex.Observable.fromIterable(dataList).flatMap(this::countryResponseToModel).toList().toObservable();
    }

    private io.reactivex.ObservableSource<ProductSpec> countryResponseToModel(final CountryResponse dataItem) {
        // Sends a single response through the Single transformer, so the list path and direct
        // callers of toCountryModel share one conversion.
        return io.reactivex.Single.just(dataItem).compose(toCountryModel()).toObservable();
    }

    private static io.reactivex.SingleSource convertCountryResponseSingle(final io.reactivex.Single dataSingle) {
        return dataSingle.map((io.reactivex.functions.Function<CountryResponse, ProductSpec>) CountryMapper::countryResponseToEntity);
    }

    public io.reactivex.SingleTransformer<CountryResponse, ProductSpec> toCountryModel() {
        return CountryMapper::convertCountryResponseSingle;
    }

    /**
     * Copies five response fields onto a new ProductSpec, pairing each getter with the setter
     * shown. No field is checked for null.
     */
    private static ProductSpec countryResponseToEntity(final CountryResponse dataItem) {
        final ProductSpec entity = new ProductSpec();
        entity.setCatalogId(dataItem.getCountryId());
        entity.setTitle(dataItem.getIsoCode());
        entity.setPriceCents(dataItem.getRegionId());
        entity.setSku(dataItem.getName());
        entity.setThumbnailUrl(dataItem.getRegionCode());
        return entity;
    }

    private io.reactivex.ObservableSource convertCountryModelStream(io.reactivex.Observable entityStream) {
        return entityStream.flatMap((io.reactivex.functions.Function<List<ProductSpec>, io.reactivex.ObservableSource<? extends List<Price>>>) this::countryEntityListToModels);
    }

    public io.reactivex.ObservableTransformer<List<ProductSpec>, List<Price>> toCountryModelList() {
        return this::convertCountryModelStream;
    }

    private io.reactivex.ObservableSource<List<Price>> countryEntityListToModels(final List<ProductSpec> dataList) {
        return io.reactivex.Observable.fromIterable(dataList).flatMap(this::countryEntityToModel).toList().toObservable();
    }

    private io.reactivex.ObservableSource<Price> countryEntityToModel(final ProductSpec dataItem) {
        return io.reactivex.Observable.just(dataItem).compose(toCountryModelStream());
    }

    private static io.reactivex.ObservableSource convertCountryEntityStream(io.reactivex.Observable entityStream) {
        return entityStream.map((io.reactivex.functions.Function<ProductSpec, Price>) CountryMapper::countryEntityToPrice);
    }

    public io.reactivex.ObservableTransformer<ProductSpec, Price> toCountryModelStream() {
        return CountryMapper::convertCountryEntityStream;
    }

    /**
     * Copies the five ProductSpec fields onto a new Price. countryModelToEntity does the exact
     * reverse, so a ProductSpec converted to Price and back keeps all five values.
     */
    private static Price countryEntityToPrice(final ProductSpec dataItem) {
        final Price price = new Price();
        price.setAmount(dataItem.getCatalogId());
        price.setName(dataItem.getSku());
        price.setLabel(dataItem.getTitle());
        price.setDiscountAmount(dataItem.getPriceCents());
        price.setNote(dataItem.getThumbnailUrl());
        return price;
    }

    private static ProductSpec countryModelToEntity(final Price modelItem) {
        final ProductSpec entity = new ProductSpec();
        entity.setCatalogId(modelItem.getAmount());
        entity.setSku(modelItem.getName());
        entity.setTitle(modelItem.getLabel());
        entity.setPriceCents(modelItem.getDiscountAmount());
        entity.setThumbnailUrl(modelItem.getNote());
        return entity;
    }

    private static io.reactivex.ObservableSource countryModelStreamToEntity(final io.reactivex.Observable modelStream) {
        return modelStream.map((io.reactivex.functions.Function<Price, ProductSpec>) CountryMapper::countryModelToEntity);
    }

    public io.reactivex.ObservableTransformer<Price, ProductSpec> toCountryEntity() {
        return CountryMapper::countryModelStreamToEntity;
    }
}
