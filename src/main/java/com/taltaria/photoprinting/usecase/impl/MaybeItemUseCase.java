/*
 * Saves one Order through repository.saveItem and emits the result as an Observable, so execute
 * expects a DisposableObserver rather than a Maybe observer.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;
import com.taltaria.photoprinting.presentation.model.Order;

import io.reactivex.Observable;

public class MaybeItemUseCase extends BaseRequest {
    private final ItemRepository repository ;
    /**
     * Null until setItem runs. It is read by createTask at execute time.
     */
    private Order item;

    @Override
    protected Object createTask() {
        return loadMaybe();
    }

    public MaybeItemUseCase(ItemRepository repository) { this.repository = repository;}

    public void setItem(Order item) {
        this.item = item;
    }

    protected Observable loadMaybe() {
        return repository.saveItem(item);
    }
}
