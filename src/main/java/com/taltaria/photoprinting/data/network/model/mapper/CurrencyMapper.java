package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.CurrencyListResponse;
import com.taltaria.photoprinting.data.network.model.response.CurrencyResponse;
import com.taltaria.photoprinting.domain.model.Recipient;

import java.util.List;

/**
 * Converts currency list responses into Recipient items through a Single transformer per item;
 * this mapping has no reverse.
 */
public class CurrencyMapper {

    private io.reactivex.o convertCurrencyList(final io.reactivex.l dataStream) {
        // Unwraps the list before mapping; an empty list emits an empty result list.
        return dataStream
                .e((io.reactivex.b.f<CurrencyListResponse, List<CurrencyResponse>>) CurrencyListResponse::getCurrencies)
                .b((io.reactivex.b.f<List<CurrencyResponse>, io.reactivex.o<? extends List<Recipient>>>) this::currencyListToModels);
    }

    public io.reactivex.p<CurrencyListResponse, List<Recipient>> toCurrencyListModel() {
        return this::convertCurrencyList;
    }

    private io.reactivex.o<List<Recipient>> currencyListToModels(final List<CurrencyResponse> dataList) {
        return io.reactivex.l.a(dataList).b(this::currencyResponseToModel).h().d();
    }

    private io.reactivex.o<Recipient> currencyResponseToModel(final CurrencyResponse dataItem) {
        return io.reactivex.s.a(dataItem).a(toCurrencyModel()).d();
    }

    private static io.reactivex.u convertCurrencyResponseSingle(final io.reactivex.s dataSingle) {
        return dataSingle.c((io.reactivex.b.f<CurrencyResponse, Recipient>) CurrencyMapper::currencyResponseToEntity);
    }

    public io.reactivex.v<CurrencyResponse, Recipient> toCurrencyModel() {
        return CurrencyMapper::convertCurrencyResponseSingle;
    }

    /**
     * Copies id, name, code and glyph onto the setters shown; only these four fields are set.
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
