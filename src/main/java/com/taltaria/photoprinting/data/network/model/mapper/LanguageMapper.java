/*
 * Converts a LanguageListResponse into a List of DomainCurrency through an ObservableTransformer.
 * The data list is pulled out, each element runs through the public single-item
 * languageTransformer, and the results are gathered back with toList. The per-item
 * SingleTransformer can also be composed on its own for one LanguageResponse.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.LanguageListResponse;
import com.taltaria.photoprinting.data.network.model.response.LanguageResponse;
import com.taltaria.photoprinting.domain.model.DomainCurrency;

import java.util.List;

/**
 * Mapps the language response model received from the backend api to the domain model that is used
 * inside the application.
 */
public class LanguageMapper {

    // region LANGUAGE to MODEL LIST

    public io.reactivex.ObservableTransformer<LanguageListResponse, List<DomainCurrency>> languageListTransformer() {
        return this::mapLanguageListFlow;
    }

    private io.reactivex.ObservableSource mapLanguageListFlow(io.reactivex.Observable src) {
        // One list is emitted per response. An empty data list yields an empty list, because
        // toList emits whatever it collected when the source completes.
        return src.map((io.reactivex.functions.Function<LanguageListResponse, List>) LanguageListResponse::getData).flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource>) this::mapLanguageList);
    }

    private io.reactivex.ObservableSource mapLanguageList(List countries) {
        // Each inner source is a Single.just with a plain map and no scheduler. flatMap therefore
        // receives results synchronously, and the output list keeps the input order.
        return io.reactivex.Observable.fromIterable(countries).flatMap((io.reactivex.functions.Function<LanguageResponse, io.reactivex.ObservableSource>) this::mapLanguageSingle).toList().toObservable();
    }

    private io.reactivex.ObservableSource mapLanguageSingle(LanguageResponse country) {
        return io.reactivex.Single.just(country).compose(this.languageTransformer()).toObservable();
    }

    public io.reactivex.SingleTransformer<LanguageResponse, DomainCurrency> languageTransformer() {
        return LanguageMapper::mapLanguageTransformer;
    }

    private static io.reactivex.SingleSource mapLanguageTransformer(io.reactivex.Single src) {
        return src.map((io.reactivex.functions.Function<LanguageResponse, DomainCurrency>) LanguageMapper::languageResponseToModel);
    }

    /**
     * Copies id, name, isoCode and nameNative field for field, under the same names.
     */
    private static DomainCurrency languageResponseToModel(LanguageResponse language) {
        DomainCurrency model = new DomainCurrency();
        model.setId(language.getId());
        model.setName(language.getName());
        model.setIsoCode(language.getIsoCode());
        model.setNameNative(language.getNameNative());
        return model;
    }

// endregion LANGUAGE to MODEL LIST

}
