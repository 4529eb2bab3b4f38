/*
 * Reads the sync state from SyncRepository and maps it through the CardMapper. createTask returns
 * getSyncState composed with cardListTransformer, which gives an Observable of Address values.
 */
package com.taltaria.photoprinting.usecase.product;

import com.taltaria.photoprinting.data.network.model.mapper.CardMapper;
import com.taltaria.photoprinting.domain.repository.SyncRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;
import com.taltaria.photoprinting.presentation.model.Address;

import io.reactivex.Observable;

public class LoadProductSummaryUseCase extends
    SchedulingUseCase {
    private final SyncRepository repository;
    private final CardMapper productSpec;

    /**
     * Package-private, so only code in this package, such as its factory, can call this
     * constructor.
     */
    LoadProductSummaryUseCase(SyncRepository repository, CardMapper productSpec) {
        this.repository = repository;
        this.productSpec = productSpec;
    }

    @Override
    protected Object createTask() {
        return loadProductSummary();
    }

    protected Observable<Address> loadProductSummary() {
        return this.repository
            .getSyncState()
            .compose(productSpec.cardListTransformer());
    }
}
