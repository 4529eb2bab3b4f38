/*
 * Decides where the splash screen goes next. init stores the sync authorities and reads a
 * first-launch flag from shared preferences. requestSyncStatus then loads a permission map: a
 * missing permission makes it request auto sync; otherwise it reloads translations and tells the
 * view to go home, after a 3000 ms delay on first launch. The view's fade then calls
 * retryLoadOrderStatus, whose upload record leads to the thank-you screen, the home screen, or an
 * order fetch that chooses between them.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.taltaria.photoprinting.common.sync.SyncHelper;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCase;
import com.taltaria.photoprinting.domain.usecase.settings.CurrentOrderLoader;
import com.taltaria.photoprinting.domain.usecase.settings.SettingsLoader;
import com.taltaria.photoprinting.domain.usecase.settings.ParamsLoaderStringBoolean;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadRecord;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class SplashLoadingPresenter extends BasePresenter<SplashLoadingView> {

    private final static String TAG = "b";

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, and
     * the delayed navigation runs there.
     */
    private Handler handler = new Handler();
    private final SettingsLoader orderUseCase;
    /**
     * Set only by retryLoadOrderStatus and passed to the retry prompt, so retrying reruns
     * loadOrderStatus.
     */
    private io.reactivex.functions.Action retryAction;
    private final TranslationCache translationCache;
    private final CurrentOrderLoader uploadUseCase;
    private final FetchCurrentOrderUseCase syncManager;
    /**
     * preferences, context and syncAuthorities are all set by init; permission handling
     * dereferences them, so init must run before any permission result arrives.
     */
    private SharedPreferences preferences;
    private Context context;
    private String[] syncAuthorities;
    private boolean firstLaunch;
    private final ParamsLoaderStringBoolean syncUseCase;

    /**
     * The constructor only takes the use cases and cache; the context-dependent state comes later
     * from init.
     */
    public SplashLoadingPresenter(TranslationCache translationCache,
                                  SettingsLoader orderUseCase,
                                  ParamsLoaderStringBoolean syncUseCase,
                                  CurrentOrderLoader uploadUseCase,
                                  FetchCurrentOrderUseCase syncManager) {
        this.translationCache = translationCache;
        this.orderUseCase = orderUseCase;
        this.syncUseCase = syncUseCase;
        this.uploadUseCase = uploadUseCase;
        this.syncManager = syncManager;
    }

    public void init(String[] syncAuthorities, Context context) {
        this.syncAuthorities = syncAuthorities;
        this.context = context;
        preferences = context.getSharedPreferences("first_launch_preferences", Context.MODE_PRIVATE);
        // The flag defaults to true when the key is absent, so a fresh install counts as a first
        // launch.
        firstLaunch = preferences.getBoolean("first_launch", true);
    }

    public void requestSyncStatus() {
        // Each call makes a new observer whose result goes to onPermissionsResult.
        orderUseCase.execute(new PermissionsObserver());
    }

    /**
     * Completion is ignored; a failed permission query goes home.
     */
    private class PermissionsObserver extends DisposableObserver<Map<String, Boolean>> {

        @Override
        public void onNext(Map<String, Boolean> permissions) {
            handlePermissions(permissions);
        }

        public void handlePermissions(Map<String, Boolean> permissions) {
            onPermissionsResult(permissions);
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
            // The error is logged even when the view has gone; only the navigation needs an
            // attached view.
            if (!isViewAttached()) return;
            getView().navigateToHome();
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * The first authority whose entry is missing or false triggers a request and returns, so later
     * authorities are not checked and nothing navigates on this call. Example: authorities [a, b]
     * with the map {a: true} request auto sync for b only.
     */
    private void onPermissionsResult(Map<String, Boolean> permissions) {
        for (String authority : syncAuthorities) {
            if (permissions.get(authority) == null || !permissions.get(authority)) {
                requestPermission(authority);
                return;
            }
        }

        // Translations reload before the attachment check, so they refresh even when the view has
        // detached.
        onPermissionsChecked();

        if (!isViewAttached()) return;

        // The flag is saved as false before the delayed navigation, so the next launch goes home
        // at once.
        if (firstLaunch) {
            firstLaunch = false;
            preferences.edit().putBoolean("first_launch", firstLaunch).apply();
            // proceedToNextScreen checks attachment again, because the view may detach during the
            // 3000 ms wait.
            handler.postDelayed(() -> proceedToNextScreen(), 3000);
        } else {
            getView().navigateToHome();
        }
    }

    private void proceedToNextScreen() {
        if (!isViewAttached()) return;

        getView().navigateToHome();
    }

    /**
     * Uses the context stored by init.
     */
    private void requestPermission(String authority) {
        SyncHelper.requestAutoSync(context, authority);
    }

    public void onPermissionsChecked() {
        translationCache.reload();
    }

    /**
     * Sets the authority and true as parameters before executing, and reuses the permission
     * observer, so the result goes through the same authority check and navigation as
     * requestSyncStatus.
     */
    public void startSync(String authority) {
        syncUseCase.setParams(authority, true);
        syncUseCase.execute(new PermissionsObserver());
    }

    /**
     * Reached only through the stored retry action.
     */
    private void loadOrderStatus() {
        addDisposable((Disposable) uploadUseCase.execute(new UploadStatusObserver()));
    }

    public void retryLoadOrderStatus() {
        // Stored before the query, so a network error in the later order fetch can rerun
        // loadOrderStatus.
        retryAction = () -> loadOrderStatus();
        addDisposable((Disposable) uploadUseCase.execute(new UploadStatusObserver()));
    }

    private class UploadStatusObserver extends DisposableObserver<OrderUploadRecord> {

        @Override
        public void onNext(OrderUploadRecord uploadRecord) {
            handleUploadStatus(uploadRecord);
        }

        public void handleUploadStatus(OrderUploadRecord uploadRecord) {
            if (!isViewAttached()) return;

            // A null record or UNDEFINED status goes home via showLoading. PAID or UPLOADING opens
            // the thank-you screen for the record's order id, and ADDED fetches the current order.
            // Any other status does nothing, leaving the splash on screen.
            if (uploadRecord != null && uploadRecord.getStatus() != OrderUploadingStatus.UNDEFINED) {
                if (uploadRecord.getStatus() == OrderUploadingStatus.PAID
                        || uploadRecord.getStatus() == OrderUploadingStatus.UPLOADING) {
                    getView().showLoadingTime(uploadRecord.getOrderId());
                } else if (uploadRecord.getStatus() == OrderUploadingStatus.ADDED) {
                    syncManager.execute(new OrderStatusObserver());
                }

            } else {
                getView().showLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
            if (!isViewAttached()) return;
            // An upload query error falls back to the home screen.
            getView().showLoading();
        }

        @Override
        public void onComplete() {

        }
    }

    private class OrderStatusObserver extends ObserverErrorHandler<Order2> {

        @Override
        public void onNext(Order2 order) {
            if (!isViewAttached()) return;


            // Only RECEIVED leads to the thank-you screen; every other order status goes home.
            if (order.getStatus() == OrderStatus.RECEIVED) {
                getView().showLoadingTime(order.getOrderId());
            } else {
                getView().showLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The base handling runs before the log line.
            super.onError(e);
            // Log.e rejects a null message, and many throwables carry none
            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
        }

        @Override
        public void handleNetworkError(RetrofitException error) {
            if (!isViewAttached()) return;
            // retryAction is always set by this point, because this observer is only created from
            // an upload result, and both paths that request uploads go through
            // retryLoadOrderStatus first.
            getView().showRetry(new RetryAction(retryAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }

        @Override
        public void onComplete() {
        }
    }
}
