/*
 * Downloads the occasion list, retrying through the session-aware retry handler, maps it to Label
 * objects and saves them in LabelStore before emitting. getCountriesByRegion reads only from that
 * store, filtered by the given code, and turns the stored labels into ImageItem objects, so it
 * returns what the last successful getCountries call saved.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.store.label.LabelStore;
import com.taltaria.photoprinting.data.network.api.OccasionApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.OccasionListMapper;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.Label;
import com.taltaria.photoprinting.domain.repository.CountryRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.presentation.model.ImageItem;

import java.util.List;

import io.reactivex.Observable;

/**
 * Gift-card occasions: fetched from the occasion API and stored; read back locally by language.
 */
public class OccasionRepository implements CountryRepository {

    private final OccasionApi api;
    private final OccasionListMapper mapper;
    private final LabelStore store;
    private final SessionApi sessionApi;
    private final OrderUploadRepository userSession;

    public OccasionRepository(OccasionApi api, OccasionListMapper mapper, LabelStore store, SessionApi sessionApi, OrderUploadRepository userSession) {
        this.api = api;
        this.mapper = mapper;
        this.store = store;
        this.sessionApi = sessionApi;
        this.userSession = userSession;
    }

    @Override
    public Observable<List<Label>> getCountries() {
        // The retry handler covers only the request; the mapping and the save run once, on the
        // successful response, and the emitted list is whatever saveLabels emits.
        return api.getOccasions()
                .retryWhen(new SessionRetryObservable(sessionApi, userSession))
                .compose(mapper.transformResponse())
                .flatMap(store::saveLabels);
    }

    @Override
    public Observable<List<ImageItem>> getCountriesByRegion(String regionCode) {
        // The same mapper that shaped the labels before they were saved converts the stored labels
        // into ImageItem objects here.
        return store.findLabels(regionCode).compose(mapper.transformItems());
    }
}
