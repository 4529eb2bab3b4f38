/*
 * Registers an account through AuthRepository as a SchedulingUseCase task. setDetails copies name,
 * surname, email, password and the two boolean flags into the single SignUpRequest that this
 * instance holds. createTask then returns the Observable that fetch gets by handing that request
 * to signUp.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.data.network.model.request.SignUpRequest;
import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class SignUpRequestTask extends SchedulingUseCase {

    private final AuthRepository service;

    /**
     * The same object is used by every fetch on this instance, so values from an earlier
     * setDetails stay until the next call replaces them.
     */
    private final SignUpRequest request = new SignUpRequest();

    @Override
    protected Object createTask() {
        return fetch();
    }

    public SignUpRequestTask(AuthRepository service) {
        this.service = service;
    }

    public void setDetails(String name, String surname,
                           String email, String password,
                           boolean acceptTerms, boolean subscribe) {
        request.setName(name);
        request.setSurname(surname);
        request.setEmail(email);
        request.setPassword(password);
        request.setAcceptTerms(acceptTerms);
        request.setSubscribe(subscribe);

    }

    protected Observable fetch() {
        return service.signUp(request);
    }

}
