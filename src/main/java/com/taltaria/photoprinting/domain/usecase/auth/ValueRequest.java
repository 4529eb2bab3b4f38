/*
 * Asks AuthRepository whether an email is available, as a SchedulingUseCase task. createTask
 * returns the Single that fetch gets from checkEmailAvailable.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Single;

public class ValueRequest extends SchedulingUseCase {

    private final AuthRepository service;

    private String value;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public ValueRequest(AuthRepository service) {
        this.service = service;
    }

    /**
     * Must precede createTask, since fetch reads the stored string only then. If this was never
     * called, null is passed on.
     */
    public void setValue(String string) {
        value = string;
    }

    protected Single fetch() {
        return service.checkEmailAvailable(value);
    }
}
