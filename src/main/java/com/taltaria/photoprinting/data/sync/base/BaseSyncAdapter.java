package com.taltaria.photoprinting.data.sync.base;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;

/**
 * Base sync adapters.
 *
 */
public abstract class BaseSyncAdapter extends AbstractThreadedSyncAdapter {
    // Log tag
    private static final String TAG = BaseSyncAdapter.class.getSimpleName();

    // Statuses
    public static final int STATUS_OK = 200;
    /**
     * Negative so it can never match a real HTTP status code.
     */
    public static final int STATUS_UNEXPECTED_ERROR = -1;
    /**
     * 0 means no HTTP response was received.
     */
    public static final int STATUS_NETWORK_ERROR = 0;
    public static final int STATUS_SERVER_ERROR = 500;
    public static final int STATUS_UNPROCCESSABLE_ENTITY_ERROR = 422;
    /**
     * Not an HTTP status; the app uses it for its own errors.
     */
    public static final int STATUS_APPLICATION_ERROR = 700;

    // Sending updates to UI
    private LocalBroadcastManager mBroadcastManager;

    /**
     * Constructor. Obtains the local broadcast manager for later use. Parallel syncs are not allowed.
     *
     * @param context              context
     * @param autoInitialize       auto initialize
     */
    public BaseSyncAdapter(Context context, boolean autoInitialize) {
        // The third argument turns off parallel syncs for this adapter.
        super(context, autoInitialize, false);
        mBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Called by the Android system in response to a request to run the sync adapter.
     * The sync is started only when no other sync of the same authority is running.
     *
     * @param account    Current account
     * @param extras     Extras
     * @param authority  Authority
     * @param provider   Content provider client
     * @param syncResult Sync result
     */
    @Override
    public final void onPerformSync(Account account, Bundle extras, String authority,
                                    ContentProviderClient provider, SyncResult syncResult) {
        // The current sync is itself listed by getCurrentSyncs, so a count of 1 means no other
        // sync for this authority is running.
        int runningSyncCount = 0;
        for (android.content.SyncInfo syncInfo : android.content.ContentResolver.getCurrentSyncs()) {
            // A substring match: any running sync whose authority is contained in this authority
            // string is counted too.
            if (authority.contains(syncInfo.authority)) {
                runningSyncCount++;
            }
        }

        // If the sync is skipped here, onSyncFinish is never called for this request.
        if (runningSyncCount <= 1) {
            onSyncStarted(account, extras, authority, provider, syncResult);
        }
    }

    protected LocalBroadcastManager getBroadcastManager() {
        return mBroadcastManager;
    }

    protected abstract void onSyncStarted(Account account, Bundle extras, String authority,
                                          ContentProviderClient provider, SyncResult syncResult);


    protected abstract void onSyncFinish(String authority);

    /**
     * Send broadcast to update sync status to UI
     *
     * @param authority Sync adapter authority
     * @param status    Current status
     * @param message   Message
     */
    protected void sendBroadcastMessage(String authority, int status, String message) {
        Intent localIntent = new Intent("com.taltaria.photoprinting.update_sync_status_action");
        localIntent.putExtra("com.taltaria.photoprinting.sync_authority_extra", authority);
        localIntent.putExtra("com.taltaria.photoprinting.sync_status_extra", status);
        localIntent.putExtra("com.taltaria.photoprinting.sync_message_extra", message);
        mBroadcastManager.sendBroadcast(localIntent);
    }

    /**
     * Reports each kind of failure to the UI as a status broadcast; onSyncFinish is called only on
     * completion, not on error.
     */
    public class Observer<T> extends ObserverErrorHandler<T> {
        private final String mAuthority;

        public Observer(String authority) {
            mAuthority = authority;
        }

        @Override
        public void onNext(T t) {
            Log.d(TAG, mAuthority + " return result");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The empty string is appended so a null message is logged as "null" instead of
            // failing.
            Log.e(TAG, e.getMessage() + "");
        }

        @Override
        public void onComplete() {
            onSyncFinish(mAuthority);
        }

        @Override
        public void handleUnexpectedError(RetrofitException e) {
            sendBroadcastMessage(mAuthority, STATUS_UNEXPECTED_ERROR, e.getLocalizedMessage());
        }

        @Override
        public void handleNetworkError(RetrofitException e) {
            sendBroadcastMessage(mAuthority, STATUS_NETWORK_ERROR, e.getLocalizedMessage());
        }

        @Override
        public void handleUnprocessableEntity(ResponseError e) {
            sendBroadcastMessage(mAuthority, STATUS_UNPROCCESSABLE_ENTITY_ERROR, e.getErrorMessage());
        }

        @Override
        public void handleInternalServerError() {
            sendBroadcastMessage(mAuthority, STATUS_SERVER_ERROR, null);
        }

        @Override
        public void handleAppError(Throwable throwable) {
            sendBroadcastMessage(mAuthority, STATUS_APPLICATION_ERROR, throwable.getLocalizedMessage());
        }
    }

}
