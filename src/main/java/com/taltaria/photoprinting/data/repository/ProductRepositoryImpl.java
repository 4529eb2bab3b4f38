/*
 * Fetches the currency list from CurrencyApi under the session retry, maps it to Recipient models
 * with CurrencyMapper and stores it through OptionDataSource, emitting what the store returns.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.options.OptionDataSource;
import com.taltaria.photoprinting.data.network.api.CurrencyApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.CurrencyMapper;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.Recipient;
import com.taltaria.photoprinting.domain.repository.BannerRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import java.util.List;

public class ProductRepositoryImpl implements BannerRepository {

    private final CurrencyApi api;
    private final CurrencyMapper schedulers;
    private final OptionDataSource dao;
    private final SessionApi networkHelper;
    private final OrderUploadRepository userSession;

    public ProductRepositoryImpl(CurrencyApi api, CurrencyMapper schedulers, OptionDataSource dao, SessionApi networkHelper, OrderUploadRepository userSession) {
        this.api = api;
        this.schedulers = schedulers;
        this.dao = dao;
        this.networkHelper = networkHelper;
        this.userSession = userSession;
    }

    @Override
    public io.reactivex.Observable<List<Recipient>> getBanners() {
        // Only the request is retried under the session rules. After a successful reply the list
        // is mapped once and passed to insertAll, whose result becomes the emission, so callers
        // receive the stored list rather than the raw reply.
        return api
                .getCurrencies()
                .retryWhen(new SessionRetryObservable(networkHelper, userSession))
                .compose(schedulers.toCurrencyListModel())
                .flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource<? extends List<Recipient>>>) dao::insertAll);
    }

}
