/*
 * Builds a Completable that deletes an address by numeric id through
 * AddressRepository.deleteAddress. itemId is 0 until setItemId is called, and buildTask passes
 * whatever value is stored at that moment.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Completable;

public class DeleteItemTask extends SchedulingUseCase<Completable> {

    private final AddressRepository repository;

    private long itemId;

    public DeleteItemTask(AddressRepository repository) {
        this.repository = repository;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    protected Completable buildTask() {
        return repository.deleteAddress(itemId);
    }
}
