/*
 * Turns a currency list response into a list of domain Recipient objects through an RxJava
 * transformer, one item at a time. The list transformer unwraps the response, splits the list with
 * fromIterable, passes each element through the per-item Single transformer, and gathers the
 * results with toList. Only the network-to-domain direction is handled here.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.CurrencyListResponse;
import com.taltaria.photoprinting.data.network.model.response.CurrencyResponse;
import com.taltaria.photoprinting.domain.model.Recipient;

import java.util.List;

public class CurrencyMapper {

    /**
     * A null currencies list ends the stream with an error instead of emitting.
     */
    private io.reactivex.ObservableSource convertCurrencyList(final io.reactivex.Observable dataStream) {
        return dataStream
                .map((io.reactivex.functions.Function<CurrencyListResponse, List<CurrencyResponse>>) CurrencyListResponse::getCurrencies)
                .flatMap((io.reactivex.functions.Function<List<CurrencyResponse>, io.reactivex.ObservableSource<? extends List<Recipient>>>) this::currencyListToModels);
    }

    public io.reactivex.ObservableTransformer<CurrencyListResponse, List<Recipient>> toCurrencyListModel() {
        return this::convertCurrencyList;
    }

    private io.reactivex.ObservableSource<List<Recipient>> currencyListToModels(final List<CurrencyResponse> dataList) {
        // An empty currencies list still produces one emission, an empty list, because toList
        // emits when the source completes.
        return io.reactivex.Observable.fromIterable(dataList).flatMap(this::currencyResponseToModel).toList().toObservable();
    }

    private io.reactivex.ObservableSource<Recipient> currencyResponseToModel(final CurrencyResponse dataItem) {
        return io.reactivex.Single.just(dataItem).compose(toCurrencyModel()).toObservable();
    }

    private static io.reactivex.SingleSource convertCurrencyResponseSingle(final io.reactivex.Single dataSingle) {
        return dataSingle.map((io.reactivex.functions.Function<CurrencyResponse, Recipient>) CurrencyMapper::currencyResponseToEntity);
    }

    public io.reactivex.SingleTransformer<CurrencyResponse, Recipient> toCurrencyModel() {
        return CurrencyMapper::convertCurrencyResponseSingle;
    }

    /**
     * Copies four response fields onto a new Recipient, pairing each getter with the setter shown.
     * Nothing else is set.
     */
    private static Recipient currencyResponseToEntity(final CurrencyResponse dataItem) {
        final Recipient entity = new Recipient();
        entity.setContactId(dataItem.getCurrencyId());
        entity.setLastName(dataItem.getName());
        entity.setFirstName(dataItem.getCode());
        entity.setPhone(dataItem.getGlyph());
        return entity;
    }
}
