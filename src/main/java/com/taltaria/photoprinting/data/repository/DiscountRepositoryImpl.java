/*
 * Fetches discount codes from DiscountApi, marks them as GLOBAL while mapping them to Discount
 * models, and saves them through DiscountDataSource, which supplies the emitted list.
 * getFeaturedGroups reads stored global discounts back with no network call, so it reflects only
 * what has been saved locally.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.discounts.DiscountDataSource;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.network.api.DiscountApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.DiscountMapper;
import com.taltaria.photoprinting.data.network.model.response.DiscountListResponse;
import com.taltaria.photoprinting.data.repository.session.SessionRetryObservable;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.repository.GroupRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import java.util.List;

public class DiscountRepositoryImpl implements GroupRepository {

    private final DiscountApi api;
    private final DiscountMapper schedulers;
    private final DiscountDataSource dao;
    private final SessionApi networkHelper;
    private final OrderUploadRepository userSession;

    public DiscountRepositoryImpl(DiscountApi api, DiscountMapper schedulers, DiscountDataSource dao,
                                  SessionApi networkHelper, OrderUploadRepository userSession) {
        this.api = api;
        this.schedulers = schedulers;
        this.dao = dao;
        this.networkHelper = networkHelper;
        this.userSession = userSession;
    }

    @Override
    public io.reactivex.Observable<List<Discount>> getGroups() {
        // The session retry wraps only the request. The list is then pulled out of the reply,
        // tagged GLOBAL by the mapper and saved, and the emission is the result of saveAll rather
        // than the raw reply.
        return api.getDiscountCodes()
                .retryWhen(new SessionRetryObservable(networkHelper, userSession))
                .map(DiscountListResponse::getDiscounts)
                .compose(schedulers.toDiscountListModel(DiscountType.GLOBAL))
                .flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource<? extends List<Discount>>>) dao::saveAll);
    }

    @Override
    public io.reactivex.Observable<List<Discount>> getFeaturedGroups() {
        // Local-only read; no session retry is involved since no server call is made.
        return dao.getGlobalDiscounts();
    }
}
