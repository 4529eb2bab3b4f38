/*
 * Base observer for Single tasks that routes failures to separate callbacks. onError checks for
 * RetrofitException and its Kind, HTTP failures are split by status code, and a 422 body is parsed
 * into a ResponseError before it reaches handleUnprocessableEntity. Each callback is an empty
 * public method for subclasses to override, and onSuccess remains to be implemented.
 */
package com.taltaria.photoprinting.usecase.base;

import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.IOException;

public abstract class SingleErrorHandler<T> extends DisposableSingleObserver<T> {

    @Override
    public void onError(Throwable e) {
        // Errors of any other type skip the Kind checks and go to handleAppError. A Kind outside
        // these four reaches no callback.
        if (e instanceof RetrofitException) {
            RetrofitException error = (RetrofitException) e;
            if (error.getKind() == Kind.NETWORK) {
                handleNetworkError(error);
            } else if (error.getKind() == Kind.HTTP) {
                handleHttpError(error);
            } else if (error.getKind() == Kind.SERVER) {
                handleServerError(error);
            } else if (error.getKind() == Kind.UNEXPECTED) {
                handleUnexpectedError(error);
            }
        } else {
            handleAppError(e);
        }
    }

    private void handleHttpError(RetrofitException error) {
        // Example: a 401 calls handleUnauthorizedException3, and a 504 calls handleNetworkError.
        // Codes other than 401, 422, 500 and 504 call nothing.
        switch (error.getResponse().code()) {
            case 401:
                handleUnauthorizedException3();
                break;
            case 422:
                // handle server validation errors
                ResponseError responseError = parseError(error);
                // A null result means the body could not be read, so the 422 gets no callback.
                if (responseError == null) {
                    break;
                }
                handleUnprocessableEntity(responseError);
                break;
            case 500:
                handleInternalServerError();
                break;
            case 504:
                handleNetworkError(error);
                break;
        }
    }

    private ResponseError parseError(RetrofitException error) {
        try {
            // An IOException while reading the error body is caught and returned as null.
            return error.getErrorBodyAs(ResponseError.class);
        } catch (IOException exception) {
            return null;
        }
    }

    /**
     * Runs for HTTP 401.
     */
    public void handleUnauthorizedException3() {

    }

    public void handleUnprocessableEntity(ResponseError responseError) {

    }

    public void handleNetworkError(RetrofitException error) {

    }

    public void handleInternalServerError() {

    }

    public void handleServerError(RetrofitException error) {

    }

    public void handleAppError(Throwable e) {

    }

    public void handleUnexpectedError(RetrofitException error) {

    }
}
