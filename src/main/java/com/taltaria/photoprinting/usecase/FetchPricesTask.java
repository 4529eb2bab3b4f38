/*
 * Builds a Single by handing the stored CartItem to AddressRepository.storeAddress. buildTask
 * reads order at call time, so setOrder must come before it; if no order was set, null is passed
 * to the repository.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Single;

public class FetchPricesTask extends SchedulingUseCase<Single> {

    private final AddressRepository repository;

    private CartItem order;

    public FetchPricesTask(AddressRepository repository) {
        this.repository = repository;
    }

    public void setOrder(CartItem order) {
        this.order = order;
    }

    @Override
    protected Single buildTask() {
        return repository.storeAddress(order);
    }
}
