/*
 * Exposes getCategoryFilters from the injected CategoryRepository as this use case's task. It
 * needs no input, so every task makes the same request.
 */
package com.taltaria.photoprinting.usecase.session;

import com.taltaria.photoprinting.domain.repository.CategoryRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class SessionUseCase extends SchedulingUseCase {

    private final CategoryRepository gateway;

    /**
     * A new Observable is requested from the repository on every call.
     */
    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public SessionUseCase(CategoryRepository gateway) {
        this.gateway = gateway;
    }

    protected Observable buildObservable() {
        return this.gateway.getCategoryFilters();
    }
}
