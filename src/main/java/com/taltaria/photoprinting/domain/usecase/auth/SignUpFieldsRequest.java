/*
 * Runs a phone-based sign-up through AuthRepository as a SchedulingUseCase task. setFields stores
 * four strings, and fetch reads them only when it is called, so setFields must come before
 * createTask. Any field that was never set is passed on as null.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Single;

public class SignUpFieldsRequest extends SchedulingUseCase {

    private final AuthRepository service;

    private String name;
    private String email;
    private String phone;
    private String password;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public SignUpFieldsRequest(AuthRepository service) {
        this.service = service;
    }

    public void setFields(String name, String email, String phone, String password) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.password = password;
    }

    protected Single fetch() {
        return service.signUpWithPhone(name, email, phone, password);
    }

}
