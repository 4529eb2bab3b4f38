/*
 * Sends a sign-in through AuthRepository as a SchedulingUseCase task. The caller stores a username
 * and password with setCredentials. createTask then returns the Completable from fetch, which
 * passes the single SignInRequest that this instance holds.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.data.network.model.request.SignInRequest;
import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Completable;

public class SignInRequestTask extends SchedulingUseCase {

    private final AuthRepository service;

    /**
     * Created once and reused. Each setCredentials call overwrites both fields, so a later fetch
     * sends the most recent pair.
     */
    private final SignInRequest request = new SignInRequest();

    @Override
    protected Object createTask() {
        return fetch();
    }

    public SignInRequestTask(AuthRepository service) {
        this.service = service;
    }

    public void setCredentials(String username, String password) {
        request.setUsername(username);
        request.setPassword(password);
    }

    protected Completable fetch() {
        return service.signIn(request);
    }
}
