/*
 * Wraps the current-user lookup from AuthRepository as a SchedulingUseCase task. createTask hands
 * the base class the Observable that fetch gets from the repository, and there is no input to set
 * first.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class CompletableRequest extends SchedulingUseCase {

    private final AuthRepository service;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public CompletableRequest(AuthRepository service) {
        this.service = service;
    }

    protected Observable fetch() {
        return service.getCurrentUser();
    }
}
