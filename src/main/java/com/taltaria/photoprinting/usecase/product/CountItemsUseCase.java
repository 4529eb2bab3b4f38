/*
 * Wraps SyncRepository.startSync as a use case: createTask returns that Single directly. There are
 * no parameters and no state besides the repository.
 */
package com.taltaria.photoprinting.usecase.product;

import com.taltaria.photoprinting.domain.repository.SyncRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Single;

public class CountItemsUseCase extends SchedulingUseCase {
    private final SyncRepository repository;

    public CountItemsUseCase(SyncRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Object createTask() {
        return loadItemCount();
    }

    /**
     * The Single<Object> from the repository is returned unchanged.
     */
    protected Single<Object> loadItemCount() {
        return this.repository.startSync();
    }
}
