/*
 * Loads the country list from CountryApi, maps it to ProductSpec models with CountryMapper and
 * stores it through the ItemDataSource, emitting what the store's insertAll returns.
 * getCategoryFilters reads the stored rows back as Price models without touching the network.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.items.ItemDataSource;
import com.taltaria.photoprinting.data.network.api.CountryApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.CountryMapper;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.ProductSpec;
import com.taltaria.photoprinting.domain.repository.CategoryRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.presentation.model.Price;

import java.util.List;

public class CollectionRepositoryImpl implements CategoryRepository {

    private final CountryApi api;
    private final CountryMapper schedulers;
    private final ItemDataSource dao;
    private final SessionApi networkHelper;
    private final OrderUploadRepository userSession;

    public CollectionRepositoryImpl(CountryApi api, CountryMapper schedulers, ItemDataSource dao, SessionApi networkHelper, OrderUploadRepository userSession) {
        this.api = api;
        this.schedulers = schedulers;
        this.dao = dao;
        this.networkHelper = networkHelper;
        this.userSession = userSession;
    }

    @Override
    public io.reactivex.Observable<List<ProductSpec>> getCategories() {
        // retryWhen wraps only the API call, so a session retry resubscribes to the request, while
        // the mapping and insert run once per successful reply.
        return api
                .getCountries()
                .retryWhen(new SessionRetryObservable(networkHelper, userSession))
                .compose(schedulers.toCountryListModel())
                .flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource<? extends List<ProductSpec>>>) dao::insertAll);
    }

    @Override
    public io.reactivex.Observable<List<Price>> getCategoryFilters() {
        // Local-only: emits the stored rows converted by toCountryModelList, with no server call
        // and no session retry.
        return dao
                .getAll()
                .compose(schedulers.toCountryModelList());
    }

}
