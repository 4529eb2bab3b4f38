/*
 * Observable form of the session retry handler for RxJava retryWhen. The error stream is mapped so
 * that one HTTP 401 per instance leads to session recovery, while every other error ends the
 * retries. Recovery merges the sync-in-progress and upload-success flags, copies stored language
 * and currency into a new session request, and clears basket, order and private discounts when
 * allowed. It then asks the store whether the user must be cleared and either re-emits the
 * original error or obtains and saves a new token. Each Object emitted at the end makes retryWhen
 * resubscribe to the source.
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

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class SessionRetryObservable implements Function<Observable<? extends Throwable>, Observable<?>> {

    private static String logTag = "b";
    /**
     * Always 1, set in the constructor, so a single recovery is allowed per instance.
     */
    private final int maxRetries;
    private final SessionApi apiService;
    private final OrderUploadRepository sessionStore;
    /**
     * Enables clearing of basket, order and private discounts when the session expires with no
     * active order.
     */
    private final boolean clearOnExpire;
    /**
     * Shared across every error this instance handles; it only grows.
     */
    private int retryCount;

    /**
     * Uses clearOnExpire = true.
     */
    public SessionRetryObservable(SessionApi apiService, OrderUploadRepository sessionStore) {
        this(apiService, sessionStore, true);
    }

    public SessionRetryObservable(SessionApi apiService, OrderUploadRepository sessionStore, boolean clearOnExpire) {
        this.apiService = apiService;
        this.sessionStore = sessionStore;
        this.clearOnExpire = clearOnExpire;
        this.maxRetries = 1;
        this.retryCount = 0;
    }

    /**
     * The Observable returned here emits once per retry and fails to stop retrying.
     */
    @Override
    public Observable<?> apply(Observable<? extends Throwable> errors) {
        return retryOnSessionError(errors);
    }

    // On an HTTP 401 the session is restored once, any other error is passed on
    public Observable<?> retryOnSessionError(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(error -> {
            if (error instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) error;
                // The counter is only touched once the error is a 401. For example, retryCount
                // goes 0 to 1 on the first 401, which is allowed; on the next 401 it goes to 2,
                // which exceeds maxRetries.
                if (retrofitException.getKind() == Kind.HTTP && retrofitException.getResponse().code() == 401
                        && ++retryCount <= maxRetries) {
                    Log.d(logTag, "Session ended");
                    final SessionRequest request = new SessionRequest();
                    request.setPublicKey("YOUR_PUBLIC_KEY");
                    request.setPlatform("Android");

                    // The OR is true if either a sync is running or an upload succeeded. Each new
                    // isSyncInProgress value yields another combined value and another refresh.
                    Observable<Boolean> hasActiveOrderSingle = Observable.combineLatest(sessionStore.isSyncInProgress(),
                            Observable.just(sessionStore.getUploadSuccess()),
                            (b1, b2) -> b1 || b2);

                    return hasActiveOrderSingle.flatMap(b -> refreshSession(request, error, b));
                }
            }
            // Any error that is not a handled 401 is re-emitted unchanged, ending the retries.
            return Observable.error(error);
        });
    }

    /**
     * Chains the store operations strictly in order. Each step's Integer output only triggers the
     * next step.
     */
    private ObservableSource<?> refreshSession(final SessionRequest request, Throwable error, Boolean b) {
        Observable<Pair<String, String>> userCredentialsObservable = sessionStore.getUploadCredentials();

        return userCredentialsObservable.map(pair -> fillDeviceInfo(request, pair))
                .flatMap(request1 -> clearBasketIfNeeded(b, request1))
                .flatMap(integer -> clearOrderIfNeeded(b, integer))
                .flatMap(integer -> clearPrivateDiscountsIfNeeded(b, integer))
                .flatMapSingle(integer -> checkShouldClearUser(integer))
                .flatMap(shouldClearUser -> clearUserIfNeeded(b, request, error, shouldClearUser));
    }

    /**
     * Language comes from the pair's first item and currency from its second, written into the
     * shared request.
     */
    private static SessionRequest fillDeviceInfo(SessionRequest request, Pair<String, String> pair) {
        request.setLanguage(pair.first);
        request.setCurrency(pair.second);
        return request;
    }

    /**
     * Clears only when clearing is enabled and no order is active; otherwise it emits 0 so the
     * chain continues.
     */
    private ObservableSource<Integer> clearBasketIfNeeded(Boolean b, SessionRequest request) {
        if (clearOnExpire && !b) {
            Log.d(logTag, "Clear basket");
            return sessionStore.clearBasket();
        }
        return Observable.just(0);
    }

    private ObservableSource<Integer> clearOrderIfNeeded(Boolean b, Integer integer) {
        if (clearOnExpire && !b) {
            Log.d(logTag, "Clear order");
            return sessionStore.clearOrder();
        }
        return Observable.just(0);
    }

    private ObservableSource<Integer> clearPrivateDiscountsIfNeeded(Boolean b, Integer integer) {
        if (clearOnExpire && !b) {
            Log.d(logTag, "Clear private discounts");
            return sessionStore.clearPrivateDiscounts();
        }
        return Observable.just(0);
    }

    /**
     * Runs after the three clear steps; the Integer is unused.
     */
    private SingleSource<Boolean> checkShouldClearUser(Integer integer) {
        return sessionStore.shouldClearUser();
    }

    /**
     * Clearing the user ends recovery: the original error is emitted once getRetryCount emits, so
     * retryWhen fails with the 401. In any other case the session is renewed, then getRetryCount
     * values are each turned into an Object that triggers a resubscribe.
     */
    private ObservableSource<?> clearUserIfNeeded(Boolean b, SessionRequest request, Throwable error, Boolean shouldClearUser) {
        if (shouldClearUser && !b) {
            Log.d(logTag, "Clear user");
            return sessionStore.getRetryCount()
                    .flatMap(integer -> SessionRetryObservable.errorResult(error, integer));
        }

        return Observable.just(b)
                .flatMap(clear -> renewSession(b, request, clear))
                .flatMap(result -> clearUserData(result))
                .flatMap(integer -> emptyResult(integer));

    }

    /**
     * b true means an order is active: the session is restarted and only the token stored.
     * Otherwise a new session is started, its token stored, and currency then language re-sent.
     */
    private ObservableSource<?> renewSession(Boolean b, SessionRequest request, Boolean clear) {
        if (b) {
            Log.d(logTag, "Refresh token");
            return apiService.startSession(request)
                    .toObservable()
                    .map(sessionResponse -> saveTokenFromRefresh(sessionResponse));
        }

        Log.d(logTag, "Start new session");
        // hasToken(null) is evaluated immediately while the chain is built, not on subscription.
        return Observable.just(sessionStore.hasToken(null))
                .flatMapSingle(b1 -> requestSession(request, b1))
                .map(sessionResponse -> saveToken(sessionResponse))
                .flatMap(userSavedOrClearedAndNewTokenProvided -> loadCurrencyThenLanguage(request, userSavedOrClearedAndNewTokenProvided));

    }

    /**
     * Language is only sent after setCurrency emits, because of the flatMap.
     */
    private ObservableSource<?> loadCurrencyThenLanguage(SessionRequest request, Boolean userSavedOrClearedAndNewTokenProvided) {
        Observable<BaseResponse> currencyThenLanguageObservable = apiService.setCurrency(new CurrencyRequest(request.getCurrency()))
                .flatMap(currencyResponse -> loadLanguage(request, currencyResponse));
        return currencyThenLanguageObservable;
    }

    private Boolean saveTokenFromRefresh(SessionResponse sessionResponse) {
        Log.d(logTag, "Save token");
        return sessionStore.hasToken(sessionResponse.getData().getAccessToken());
    }

    /**
     * isTokenExist is not used; the request is sent regardless.
     */
    private SingleSource<SessionResponse> requestSession(SessionRequest request, Boolean isTokenExist) {
        return apiService.startSession(request);
    }

    /**
     * The new access token goes to hasToken, whose Boolean continues the chain.
     */
    private Boolean saveToken(SessionResponse sessionResponse) {
        Log.d(logTag, "Save token");
        return sessionStore.hasToken(sessionResponse.getData().getAccessToken());
    }

    private ObservableSource<BaseResponse> loadLanguage(SessionRequest request, BaseResponse currencyResponse) {
        return apiService.setLanguage(new LanguageRequest(request.getLanguage()));
    }

    /**
     * The argument is ignored; the retry count emissions set how many resubscribe signals follow.
     */
    private ObservableSource<Integer> clearUserData(Object b) {
        return sessionStore.getRetryCount();
    }

    /**
     * The Integer is ignored; the new Object is the signal retryWhen needs to resubscribe.
     */
    private static ObservableSource<Object> emptyResult(Integer t) {
        return Observable.just(new Object());
    }

    private static ObservableSource<?> errorResult(Throwable e, Integer t) {
        return Observable.error(e);
    }
}
