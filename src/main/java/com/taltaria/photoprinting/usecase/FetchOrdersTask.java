/*
 * Builds an Observable by passing the stored CartItem to AddressRepository.insertAddress. order is
 * read only when buildTask runs, so setOrder must come first, and a later setOrder changes what
 * the next build sends.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class FetchOrdersTask extends SchedulingUseCase<Observable> {

    private final AddressRepository repository;

    private CartItem order;

    public FetchOrdersTask(AddressRepository repository) {
        this.repository = repository;
    }

    public void setOrder(CartItem order) {
        this.order = order;
    }

    @Override
    protected Observable buildTask() {
        return repository.insertAddress(order);
    }
}
