/*
 * Wraps Retrofit's RxJava2 call adapter so that API failures reach subscribers as one
 * RetrofitException type. adapt lets the delegate build the Completable, Single or Observable,
 * then adaptResult decorates it. For Single and Observable, any item that is a BaseResponse with a
 * non-zero status code is turned into a ServerError. Errors from all three types then pass through
 * asRetrofitException, which sorts them into server, HTTP, network or unexpected failures. Any
 * other reactive type, such as Flowable or Maybe, is rejected with a RuntimeException when adapt
 * runs.
 */
package com.taltaria.photoprinting.data.network.adapter;

import android.util.Log;

import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.data.network.exception.ServerError;
import com.taltaria.photoprinting.data.network.model.response.BaseResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * R is the response body type that the delegate's responseType reports.
 */
public class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {
    /**
     * Built by RxJava2CallAdapterFactory for the same return type; it supplies both the response
     * type and the undecorated reactive wrapper.
     */
    private final CallAdapter<R, ?> delegate;
    /**
     * Only used to hand to RetrofitException.httpError together with the failed response.
     */
    private final Retrofit retrofit;
    /**
     * Used only to log the message of a NullPointerException before it is mapped.
     */
    private static final String TAG = "a";


    public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<R, ?> rxCall) {
        this.retrofit = retrofit;
        this.delegate = rxCall;
    }

    /**
     * Returns the value type that this adapter uses when converting the HTTP response body to a Java object. For
     * example, the response type for {@code Call<Repo>} is {@code Repo}. This type is used to prepare the {@code call} passed
     * to {@code adapt}.
     * <p>
     * Note: This is typically used to infer the appropriate {@link retrofit2.Converter} for a response body.
     */

    @Override
    public Type responseType() {
        // Forwarded unchanged, so for Single<SessionResponse> Retrofit picks a converter for
        // SessionResponse, not for the Single.
        return delegate.responseType();
    }

    @Override
    public Object adapt(Call<R> call) {
        // The delegate must run first so there is a Completable, Single or Observable to decorate.
        return adaptResult(delegate.adapt(call));
    }

    /**
     * The checks run in order Completable, Single, Observable; the first matching branch returns,
     * so only the Observable test carries the else that rejects every remaining type.
     */
    private Object adaptResult(Object requestResult) {

        if (requestResult instanceof Completable) {
            // A Completable carries no body, so only its error is mapped and no status code is
            // checked.
            return ((Completable) requestResult)
                    .onErrorResumeNext(throwable -> {
                        return completableError(throwable);
                    });
        }

        if (requestResult instanceof Single) {
            return ((Single) requestResult)
                    .doOnSuccess(response -> {
                        // Throwing here turns a successful HTTP answer with a non-zero status code
                        // into an error. Because onErrorResumeNext comes after it, that
                        // ServerError is then wrapped by RetrofitException.serverError rather than
                        // reaching the subscriber bare.
                        validateResponse(response);
                    })
                    .onErrorResumeNext(new Function() {

                        @Override
                        public Object apply(Object o) {
                            return errorToSingle((Throwable) o);
                        }

                        public SingleSource errorToSingle(Throwable throwable) {
                            return Single.error(toRetrofitException(throwable));
                        }
                    });
        }

        if (requestResult instanceof Observable) {
            return ((Observable) requestResult)
                    .doOnNext(response -> {
                        // Checked per emitted item, so the first BaseResponse with a non-zero code
                        // ends the stream with an error that the next operator maps.
                        checkResponse(response);
                    })
                    .onErrorResumeNext(new Function() {
                        @Override
                        public Object apply(Object o) {
                            return errorToFlowable((Throwable) o);
                        }

                        public ObservableSource errorToFlowable(Throwable throwable) {
                            return Observable.error(toRetrofitException(throwable));
                        }
                    });
        } else {
            // Reached for Flowable, Maybe or any other type the delegate produced, so a declared
            // API method with such a return type fails when it is called.
            throw new RuntimeException("Not allowed reactive call = " + requestResult.toString());
        }
    }

    /**
     * Completable counterpart of the Single and Observable error mapping.
     */
    private CompletableSource completableError(Throwable throwable) {
        return Completable.error(toRetrofitException(throwable));
    }

    /**
     * Check the received response. If it contains {@link BaseResponse} validates that the response has no errors.
     */
    private static void validateResponse(Object data) {
        // A status code of 0 passes; a code of 5 throws ServerError(5, errorMessage). Bodies that
        // are not a BaseResponse, such as a Single<Object>, are never checked.
        if (data instanceof BaseResponse && ((BaseResponse) data).getStatusCode() != 0) {
            throw new ServerError(((BaseResponse) data).getStatusCode(), ((BaseResponse) data).getErrorMessage());
        }
    }

    /**
     * Same rule as validateResponse, applied to Observable items.
     */
    private static void checkResponse(Object data) {
        if (data instanceof BaseResponse && ((BaseResponse) data).getStatusCode() != 0) {
            throw new ServerError(((BaseResponse) data).getStatusCode(), ((BaseResponse) data).getErrorMessage());
        }
    }

    private RetrofitException toRetrofitException(Throwable throwable) {
        return asRetrofitException(throwable);
    }

    /**
     * The checks run in a fixed order: ServerError, then HttpException, then the four network
     * exception types; anything else, including a NullPointerException, becomes an unexpected
     * error.
     */
    public RetrofitException asRetrofitException(Throwable throwable) {
        // Only logged; the exception still falls through to unexpectedError at the end.
        if (throwable instanceof NullPointerException) {
            Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
        }

        if (throwable instanceof ServerError) {
            return RetrofitException.serverError(throwable);
        }

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Response response = httpException.response();

            // The URL is read from the raw OkHttp request behind the failed response, so it names
            // the endpoint that answered with the error status.
            return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
        }
        // A network error happened
        if (throwable instanceof TimeoutException
                || throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException) {
            // Wrapping in IOException keeps the original message and keeps the original as its
            // cause, so both can still be inspected.
            return RetrofitException.networkError(new IOException(throwable.getMessage(), throwable));
        }

        // We don't know what happened. We need to simply convert to an unknown error
        return RetrofitException.unexpectedError(throwable);
    }



}
