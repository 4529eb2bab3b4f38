/*
 * Restores an expired server session inside an RxJava retryWhen chain built on Flowable. Each
 * error from the source passes through retryOnSessionError, and only an HTTP 401 within the retry
 * allowance starts recovery. Recovery checks whether an order sync or upload is active, fills a
 * session request with the stored language and currency, and may wipe basket, order and private
 * discounts. It then either fails with the original error or starts a session, stores its token
 * and, for a fresh session, re-sends currency then language. An item emitted at the end makes
 * retryWhen resubscribe, while an error ends the retries.
 */
package com.taltaria.photoprinting.data.repository.session;

import android.support.v4.util.Pair;
import android.util.Log;

import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.data.network.model.request.CurrencyRequest;
import com.taltaria.photoprinting.data.network.model.request.LanguageRequest;
import com.taltaria.photoprinting.data.network.model.request.SessionRequest;
import com.taltaria.photoprinting.data.network.model.response.BaseResponse;
import com.taltaria.photoprinting.data.network.model.response.SessionResponse;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class SessionRetryFlowable implements Function<Flowable<? extends Throwable>, Flowable<?>> {

    private static final String logTag = "a";
    /**
     * Upper bound for retryCount, fixed at 1 by the constructor, so only the first 401 seen by
     * this instance starts a recovery.
     */
    private final int maxRetries;
    private final SessionApi apiService;
    private final OrderUploadRepository sessionStore;
    /**
     * When true, an expired session with no active order also clears basket, order and private
     * discounts before renewing.
     */
    private final boolean clearOnExpire;
    /**
     * Counts the 401s handled by this instance. It is incremented before the comparison with
     * maxRetries and is shared by every chain that uses this instance.
     */
    private int retryCount;

    /**
     * Defaults clearOnExpire to true, so local basket, order and discount data are cleared on
     * expiry unless an order is active.
     */
    public SessionRetryFlowable(SessionApi apiService, OrderUploadRepository sessionStore) {
        this(apiService, sessionStore, true);
    }

    public SessionRetryFlowable(SessionApi apiService, OrderUploadRepository sessionStore, boolean clearOnExpire) {
        this.apiService = apiService;
        this.sessionStore = sessionStore;
        this.clearOnExpire = clearOnExpire;
        this.maxRetries = 1;
        this.retryCount = 0;
    }

    /**
     * retryWhen calls this once with the source's error stream, and the returned Flowable then
     * decides each retry.
     */
    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> errors) {
        return retryOnSessionError(errors);
    }

    // On an HTTP 401 the session is restored once, any other error is passed on
    public Flowable<?> retryOnSessionError(Flowable<? extends Throwable> errors) {
        return errors.flatMap(error -> {
            if (error instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) error;
                // The increment sits last in the condition, so other errors never use up the
                // allowance. Example: the first 401 makes retryCount 1, and since 1 <= 1 recovery
                // runs; a second 401 makes it 2, and since 2 > 1 the error is passed on.
                if (retrofitException.getKind() == Kind.HTTP && retrofitException.getResponse().code() == 401
                        && ++retryCount <= maxRetries) {
                    Log.d(logTag, "Session ended");
                    final SessionRequest request = new SessionRequest();
                    request.setPublicKey("YOUR_PUBLIC_KEY");
                    request.setPlatform("Android");

                    // b is true while a sync is in progress or an upload succeeded. combineLatest
                    // emits again for each new isSyncInProgress value, and each emission starts
                    // another refresh run.
                    Flowable<Boolean> hasActiveOrderSingle = Flowable.combineLatest(sessionStore.isSyncInProgress().toFlowable(BackpressureStrategy.BUFFER),
                            Flowable.just(sessionStore.getUploadSuccess()),
                            (b1, b2) -> b1 || b2);

                    return hasActiveOrderSingle.flatMap(b -> refreshSession(request, error, b));
                }
            }
            // Emitting the error ends retryWhen and delivers this error to the subscriber.
            return Flowable.error(error);
        });
    }

    /**
     * Runs the recovery steps in sequence, each flatMap waiting for the previous store operation.
     * The Integer values passed along only order the steps and are not read.
     */
    private Publisher<?> refreshSession(final SessionRequest request, Throwable error, Boolean b) {
        Observable<Pair<String, String>> userCredentialsObservable = sessionStore.getUploadCredentials();

        return userCredentialsObservable.map(pair -> fillDeviceInfo(request, pair))
                .toFlowable(BackpressureStrategy.BUFFER)
                .flatMap(request1 -> clearBasketIfNeeded(b, request1))
                .flatMap(integer -> clearOrderIfNeeded(b, integer))
                .flatMap(integer -> clearPrivateDiscountsIfNeeded(b, integer))
                .flatMapSingle(integer -> checkShouldClearUser(integer))
                .flatMap(shouldClearUser -> clearUserIfNeeded(b, request, error, shouldClearUser));
    }

    /**
     * The credentials pair holds language first and currency second, and the same request object
     * is changed and returned.
     */
    private static SessionRequest fillDeviceInfo(SessionRequest request, Pair<String, String> pair) {
        request.setLanguage(pair.first);
        request.setCurrency(pair.second);
        return request;
    }

    /**
     * Skipped while an order is active (b true), so the order data stays in place; the 0 only lets
     * the chain continue.
     */
    private Publisher<Integer> clearBasketIfNeeded(Boolean b, SessionRequest request) {
        if (clearOnExpire && !b) {
            Log.d(logTag, "Clear basket");
            return sessionStore.clearBasket().toFlowable(BackpressureStrategy.BUFFER);
        }
        return Flowable.just(0);
    }

    private Publisher<Integer> clearOrderIfNeeded(Boolean b, Integer integer) {
        if (clearOnExpire && !b) {
            Log.d(logTag, "Clear order");
            return sessionStore.clearOrder().toFlowable(BackpressureStrategy.BUFFER);
        }
        return Flowable.just(0);
    }

    private Publisher<Integer> clearPrivateDiscountsIfNeeded(Boolean b, Integer integer) {
        if (clearOnExpire && !b) {
            return sessionStore.clearPrivateDiscounts().toFlowable(BackpressureStrategy.BUFFER);
        }
        return Flowable.just(0);
    }

    /**
     * The Integer from the discount step only makes this call wait for the clears.
     */
    private SingleSource<Boolean> checkShouldClearUser(Integer integer) {
        return sessionStore.shouldClearUser();
    }

    /**
     * If the user must be cleared and no order is active, the original error is emitted after
     * getRetryCount, which stops retrying and surfaces the 401. Otherwise the session is renewed
     * and one Object is emitted per getRetryCount value, and each Object makes retryWhen
     * resubscribe.
     */
    private Publisher<?> clearUserIfNeeded(Boolean b, SessionRequest request, Throwable error, Boolean shouldClearUser) {
        if (shouldClearUser && !b) {
            Log.d(logTag, "Clear user");
            return sessionStore.getRetryCount().toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap(integer -> SessionRetryFlowable.errorResult(error, integer));
        }

        return Flowable.just(b)
                .flatMap(clear -> renewSession(b, request, clear))
                .flatMap(result -> clearUserData(result))
                .flatMap(integer -> emptyResult(integer));

    }

    /**
     * With an active order, only a new token is fetched and saved. Without one, a new session is
     * started, its token saved, and currency and language are sent again.
     */
    private Publisher<?> renewSession(Boolean b, SessionRequest request, Boolean clear) {
        if (b) {
            Log.d(logTag, "Refresh token");
            return apiService.startSession(request)
                    .toFlowable()
                    .map(sessionResponse -> saveTokenFromRefresh(sessionResponse));
        }

        Log.d(logTag, "Start new session");
        // hasToken(null) runs once, when this Flowable is assembled and before the new session is
        // requested.
        return Flowable.just(sessionStore.hasToken(null))
                .flatMapSingle(b1 -> requestSession(request, b1))
                .map(sessionResponse -> saveToken(sessionResponse))
                .flatMap(userSavedOrClearedAndNewTokenProvided -> loadCurrencyThenLanguage(request, userSavedOrClearedAndNewTokenProvided));

    }

    /**
     * setCurrency must emit before setLanguage is sent; the Observable result is buffered on
     * conversion to Flowable.
     */
    private Publisher<?> loadCurrencyThenLanguage(SessionRequest request, Boolean userSavedOrClearedAndNewTokenProvided) {
        Flowable<BaseResponse> currencyThenLanguageFlowable = apiService.setCurrency(new CurrencyRequest(request.getCurrency()))
                .flatMap(currencyResponse -> loadLanguage(request, currencyResponse))
                .toFlowable(BackpressureStrategy.BUFFER);
        return currencyThenLanguageFlowable;
    }

    /**
     * hasToken receives the new access token, and its Boolean result becomes the next value in the
     * chain.
     */
    private Boolean saveTokenFromRefresh(SessionResponse sessionResponse) {
        Log.d(logTag, "Save token");
        return sessionStore.hasToken(sessionResponse.getData().getAccessToken());
    }

    private SingleSource<SessionResponse> requestSession(SessionRequest request, Boolean isTokenExist) {
        return apiService.startSession(request);
    }

    private Boolean saveToken(SessionResponse sessionResponse) {
        Log.d(logTag, "Save token");
        return sessionStore.hasToken(sessionResponse.getData().getAccessToken());
    }

    private io.reactivex.ObservableSource<BaseResponse> loadLanguage(SessionRequest request, BaseResponse currencyResponse) {
        return apiService.setLanguage(new LanguageRequest(request.getLanguage()));
    }

    /**
     * Ignores its argument; the retry count values decide how many times emptyResult runs.
     */
    private Publisher<Integer> clearUserData(Object b) {
        return sessionStore.getRetryCount().toFlowable(BackpressureStrategy.BUFFER);
    }

    private static Publisher<Object> emptyResult(Integer t) {
        return Flowable.just(new Object());
    }

    /**
     * The Integer is ignored; only the passed error is emitted.
     */
    private static Publisher<?> errorResult(Throwable e, Integer t) {
        return Flowable.error(e);
    }
}
