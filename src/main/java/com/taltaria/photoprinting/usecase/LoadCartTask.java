/*
 * Builds an Observable by passing the stored CartItem to AddressRepository.saveAddress. item is
 * read only when buildTask runs, so call setItem first; if it was never set, null goes to the
 * repository.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class LoadCartTask extends SchedulingUseCase<Observable> {

    private final AddressRepository repository;

    private CartItem item;

    public LoadCartTask(AddressRepository repository) {
        this.repository = repository;
    }

    public void setItem(CartItem item) {
        this.item = item;
    }

    @Override
    protected Observable buildTask() {
        return repository.saveAddress(item);
    }
}
