/*
 * Fetches the label list, runs it through a session-aware retry handler, maps it and saves it,
 * emitting whatever the store returns from the save.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.store.item.ItemStore;
import com.taltaria.photoprinting.data.network.api.LabelApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.LabelMapper;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.Address;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.SectionRepository;

import java.util.List;

import io.reactivex.Observable;

/**
 * The UI labels (lexemes): fetched from the label API and stored through the item store.
 */
public class LabelRepository implements SectionRepository {

    private final LabelApi api;
    private final LabelMapper mapper;
    private final ItemStore store;
    /**
     * Used only by the retry handler, not for the fetch itself.
     */
    private final SessionApi sessionApi;
    private final OrderUploadRepository userSession;

    public LabelRepository(LabelApi api, LabelMapper mapper, ItemStore store, SessionApi sessionApi, OrderUploadRepository userSession) {
        this.api = api;
        this.mapper = mapper;
        this.store = store;
        this.sessionApi = sessionApi;
        this.userSession = userSession;
    }

    @Override
    public Observable<List<Address>> getSections() {
        // retryWhen re-subscribes to the API call each time the handler's signal emits; placing it
        // before compose means mapping and saving only run on a reply that got through.
        return api.getLabels()
                .retryWhen(new SessionRetryObservable(sessionApi, userSession))
                .compose(mapper.labelListTransformer())
                .flatMap(store::saveItems);
    }
}
