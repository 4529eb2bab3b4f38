/*
 * Exposes AuthRepository.getUserId as a SchedulingUseCase task. createTask returns the Observable
 * of Long that fetch builds, and because fetch takes no input, no setup call is needed first.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class LongRequest extends SchedulingUseCase {

    private final AuthRepository service;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public LongRequest(AuthRepository service) {
        this.service = service;
    }

    protected Observable<Long> fetch() {
        return service.getUserId();
    }
}
