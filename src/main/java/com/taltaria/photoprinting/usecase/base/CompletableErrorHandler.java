/*
 * Base observer for Completable tasks that sorts failures into separate callbacks. onError splits
 * a RetrofitException by its Kind, and HTTP failures further by status code, parsing a 422 body
 * into a ResponseError first; any other Throwable goes to handleAppError. Each callback is an
 * empty public method, so a subclass overrides only the cases it needs, and onComplete remains for
 * it to implement.
 */
package com.taltaria.photoprinting.usecase.base;

import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;

import io.reactivex.observers.DisposableCompletableObserver;

import java.io.IOException;

public abstract class CompletableErrorHandler extends DisposableCompletableObserver {

    @Override
    public void onError(Throwable e) {
        // Only a RetrofitException carries a Kind. A Kind other than the four checked here reaches
        // no callback.
        if (e instanceof RetrofitException) {
            RetrofitException error = (RetrofitException) e;
            if (error.getKind() == Kind.NETWORK) {
                // NETWORK failures use handleNetworkError2, the same callback that a 504 status
                // reaches.
                handleNetworkError2(error);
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
        // Example: a 401 calls handleUnauthorizedException2, and a 422 whose body parses calls
        // handleUnprocessableEntity. A status such as 404 matches no case, so nothing is called.
        switch (error.getResponse().code()) {
            case 401:
                handleUnauthorizedException2();
                break;
            case 422:
                // handle server validation errors
                ResponseError responseError = parseError(error);
                // If the error body could not be read, parseError returns null and the 422 ends
                // here with no callback.
                if (responseError == null) {
                    break;
                }
                handleUnprocessableEntity(responseError);
                break;
            case 500:
                handleInternalServerError();
                break;
            case 504:
                // A 504 is routed to the same callback as a network failure.
                handleNetworkError2(error);
                break;
        }
    }

    private ResponseError parseError(RetrofitException error) {
        try {
            // An IOException while reading the error body is caught and becomes null for the
            // caller.
            return error.getErrorBodyAs(ResponseError.class);
        } catch (IOException exception) {
            return null;
        }
    }

    public void handleUnauthorizedException2() {

    }

    public void handleUnprocessableEntity(ResponseError responseError) {

    }

    public void handleNetworkError2(RetrofitException error) {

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
