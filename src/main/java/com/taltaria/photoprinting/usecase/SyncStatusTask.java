/*
 * Builds a Single by passing the stored CartItem to AddressRepository.updateAddress. item is read
 * when buildTask runs, so setItem must come first; if it was never called, null reaches the
 * repository.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Single;

public class SyncStatusTask extends SchedulingUseCase<Single> {

    private final AddressRepository repository;

    private CartItem item;

    public SyncStatusTask(AddressRepository repository) {
        this.repository = repository;
    }

    public void setItem(CartItem item) {
        this.item = item;
    }

    @Override
    protected Single buildTask() {
        return repository.updateAddress(item);
    }
}
