/*
 * Loads language entries from the network, retrying through a session-aware retry handler, then
 * maps the response into DomainCurrency objects and saves them through ProductStore before
 * anything is emitted. getPreset reads one entry from the store by the given code and makes no
 * network call, so it only finds what an earlier getPresets run saved.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.store.product.ProductStore;
import com.taltaria.photoprinting.data.network.api.LanguageApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.LanguageMapper;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.DomainCurrency;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.PresetRepository;

import java.util.List;

import io.reactivex.Observable;

/**
 * Languages: fetched from the language API and stored; one is looked up locally by its iso code.
 */
public class LanguageRepositoryImpl implements PresetRepository {

    private final LanguageApi api;
    private final LanguageMapper mapper;
    private final ProductStore store;
    private final SessionApi sessionApi;
    private final OrderUploadRepository userSession;

    public LanguageRepositoryImpl(LanguageApi api, LanguageMapper mapper, ProductStore store, SessionApi sessionApi, OrderUploadRepository userSession) {
        this.api = api;
        this.mapper = mapper;
        this.store = store;
        this.sessionApi = sessionApi;
        this.userSession = userSession;
    }

    @Override
    public Observable<List<DomainCurrency>> getPresets() {
        // retryWhen wraps only the API call, so a failed request is subscribed again from the
        // start, while mapping and saving run once on the response that succeeds; the caller
        // receives whatever saveProducts emits, not the raw mapped list.
        return api.getLanguages()
                .retryWhen(new SessionRetryObservable(sessionApi, userSession))
                .compose(mapper.languageListTransformer())
                .flatMap(store::saveProducts);
    }

    @Override
    public Observable<DomainCurrency> getPreset(String locale) {
        return store.findProduct(locale);
    }
}
