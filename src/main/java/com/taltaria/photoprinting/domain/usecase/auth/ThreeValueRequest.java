/*
 * Runs a password change through AuthRepository as a SchedulingUseCase task. setValues stores
 * three strings, and fetch passes them to changePassword in the same order: first, second, third.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Completable;

public class ThreeValueRequest extends SchedulingUseCase {

    private final AuthRepository service;

    private String firstValue;
    private String secondValue;
    protected String thirdValue;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public ThreeValueRequest(AuthRepository service) {
        this.service = service;
    }

    /**
     * Call this before createTask, because fetch reads the three fields at that point. Any value
     * that was never set goes out as null.
     */
    public void setValues(String oldPassword, String newPassword, String masterPassword) {
        firstValue = oldPassword;
        secondValue = newPassword;
        thirdValue = masterPassword;
    }

    protected Completable fetch() {
        return service.changePassword(firstValue, secondValue, thirdValue);
    }
}
