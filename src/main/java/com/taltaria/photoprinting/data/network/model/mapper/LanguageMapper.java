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

    public io.reactivex.p<LanguageListResponse, List<DomainCurrency>> languageListTransformer() {
        // Unwraps getData and then maps each language to a DomainCurrency. The result is collected
        // into one list per response.
        return this::mapLanguageListFlow;
    }

    private io.reactivex.o mapLanguageListFlow(io.reactivex.l src) {
        return src.e((io.reactivex.b.f<LanguageListResponse, List>) LanguageListResponse::getData).b((io.reactivex.b.f<List, io.reactivex.o>) this::mapLanguageList);
    }

    private io.reactivex.o mapLanguageList(List countries) {
        // A null data list fails in fromIterable, while an empty one emits an empty list.
        return io.reactivex.l.a(countries).b((io.reactivex.b.f<LanguageResponse, io.reactivex.o>) this::mapLanguageSingle).h().d();
    }

    private io.reactivex.o mapLanguageSingle(LanguageResponse country) {
        return io.reactivex.s.a(country).a(this.languageTransformer()).d();
    }

    /**
     * Public so single languages can be mapped outside the list flow.
     */
    public io.reactivex.v<LanguageResponse, DomainCurrency> languageTransformer() {
        return LanguageMapper::mapLanguageTransformer;
    }

    private static io.reactivex.u mapLanguageTransformer(io.reactivex.s src) {
        return src.c((io.reactivex.b.f<LanguageResponse, DomainCurrency>) LanguageMapper::languageResponseToModel);
    }

    /**
     * Copies id, name, ISO code and native name one to one.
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
