package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.CountryListResponse;
import com.taltaria.photoprinting.data.network.model.response.CountryResponse;
import com.taltaria.photoprinting.domain.entity.Country;
import com.taltaria.photoprinting.presentation.model.Price;

import java.util.List;

/**
 * Maps country responses to Country entities, and Country entities to Price models and back.
 */
public final class CountryMapper {

    private io.reactivex.o convertCountryList(final io.reactivex.l dataStream) {
        // Unwraps the country list from the response first, then maps each element; a null list
        // from getCountries is not guarded here.
        return dataStream
                .e((io.reactivex.b.f<CountryListResponse, List<CountryResponse>>) CountryListResponse::getCountries)
                .b((io.reactivex.b.f<List<CountryResponse>, io.reactivex.o<? extends List<Country>>>) this::countryListToModels);
    }

    public io.reactivex.p<CountryListResponse, List<Country>> toCountryListModel() {
        return this::convertCountryList;
    }

    private io.reactivex.o<List<Country>> countryListToModels(final List<CountryResponse> dataList) {
        // Elements are flattened through their own inner streams, then collected, so one response
        // yields one list.
        return io.reactivex.l.a(dataList).b(this::countryResponseToModel).h().d();
    }

    private io.reactivex.o<Country> countryResponseToModel(final CountryResponse dataItem) {
        // Each item goes through the Single transformer and comes back as an Observable so it can
        // be flattened into the list.
        return io.reactivex.s.a(dataItem).a(toCountryModel()).d();
    }

    private static io.reactivex.u convertCountryResponseSingle(final io.reactivex.s dataSingle) {
        return dataSingle.c((io.reactivex.b.f<CountryResponse, Country>) CountryMapper::countryResponseToEntity);
    }

    public io.reactivex.v<CountryResponse, Country> toCountryModel() {
        return CountryMapper::convertCountryResponseSingle;
    }

    /**
     * Field pairing here must match the getters that countryEntityToPrice reads, or the values
     * will land in the wrong Price fields.
     */
    private static Country countryResponseToEntity(final CountryResponse dataItem) {
        final Country entity = new Country();
        entity.setCatalogId(dataItem.getCountryId());
        entity.setTitle(dataItem.getIsoCode());
        entity.setPriceCents(dataItem.getRegionId());
        entity.setSku(dataItem.getName());
        entity.setThumbnailUrl(dataItem.getRegionCode());
        return entity;
    }

    private io.reactivex.o convertCountryModelStream(io.reactivex.l entityStream) {
        return entityStream.b((io.reactivex.b.f<List<Country>, io.reactivex.o<? extends List<Price>>>) this::countryEntityListToModels);
    }

    public io.reactivex.p<List<Country>, List<Price>> toCountryModelList() {
        return this::convertCountryModelStream;
    }

    private io.reactivex.o<List<Price>> countryEntityListToModels(final List<Country> dataList) {
        return io.reactivex.l.a(dataList).b(this::countryEntityToModel).h().d();
    }

    private io.reactivex.o<Price> countryEntityToModel(final Country dataItem) {
        return io.reactivex.l.b(dataItem).a(toCountryModelStream());
    }

    private static io.reactivex.o convertCountryEntityStream(io.reactivex.l entityStream) {
        return entityStream.e((io.reactivex.b.f<Country, Price>) CountryMapper::countryEntityToPrice);
    }

    public io.reactivex.p<Country, Price> toCountryModelStream() {
        return CountryMapper::convertCountryEntityStream;
    }

    /**
     * This and countryModelToEntity are exact inverses, so Country to Price and back keeps every
     * field.
     */
    private static Price countryEntityToPrice(final Country dataItem) {
        final Price price = new Price();
        price.setAmount(dataItem.getCatalogId());
        price.setCurrency(dataItem.getSku());
        price.setLabel(dataItem.getTitle());
        price.setDiscountAmount(dataItem.getPriceCents());
        price.setNote(dataItem.getThumbnailUrl());
        return price;
    }

    private static Country countryModelToEntity(final Price modelItem) {
        final Country entity = new Country();
        entity.setCatalogId(modelItem.getAmount());
        entity.setSku(modelItem.getCurrency());
        entity.setTitle(modelItem.getLabel());
        entity.setPriceCents(modelItem.getDiscountAmount());
        entity.setThumbnailUrl(modelItem.getNote());
        return entity;
    }

    private static io.reactivex.o countryModelStreamToEntity(final io.reactivex.l modelStream) {
        return modelStream.e((io.reactivex.b.f<Price, Country>) CountryMapper::countryModelToEntity);
    }

    public io.reactivex.p<Price, Country> toCountryEntity() {
        return CountryMapper::countryModelStreamToEntity;
    }
}
