/*
 * Uploads basket images during a sync run and reports progress to the rest of the app through
 * local broadcasts. Translations are first read by blocking; then subscriptions run in order for
 * item counts, upload progress and the signed-in check. Each error goes to a handler that either
 * broadcasts a network-error status or schedules a periodic retry. The final step cancels that
 * periodic sync, shows a completion notification and broadcasts an uploaded flag. Subscriptions
 * gather in one CompositeDisposable that the service clears through unbind().
 */
package com.taltaria.photoprinting.data.sync.images;

import android.accounts.Account;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncInfo;
import android.content.SyncResult;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.Pair;
import android.util.Log;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.common.sync.SyncHelper;
import com.taltaria.photoprinting.data.network.enumclass.Kind;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.data.sync.base.BaseSyncAdapter;
import com.taltaria.photoprinting.data.sync.images.model.UploadDataModel;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.internal.http2.StreamResetException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageUploadSyncAdapter extends BaseSyncAdapter {

    private static final String TAG = ImageUploadSyncAdapter.class.getSimpleName();
    /**
     * The builder and the channel created on Android O and later must use this same id for the
     * notification to be posted to that channel.
     */
    private static final String CHANNEL_ID = "TaltaRia";
    /**
     * Values for the sync_status_extra of the upload broadcast; they are public so receivers can
     * compare against them.
     */
    public static final int STATUS_NO_ERROR = 0;
    public static final int STATUS_NETWORK_ERROR = 1;
    Logger mLogger = LoggerFactory.getLogger(ImageUploadSyncAdapter.class);

    NotificationManager mNotificationManager;
    /**
     * Shared by all sync runs of this instance until unbind() disposes it. A disposed
     * CompositeDisposable disposes anything added to it afterwards.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Translation map filled at the start of each sync; getLocalizedString reads it, so it must be
     * set before a notification is built.
     */
    private HashMap<String, String> mLabels;

    /**
     * Defaults auto-initialize to true and hands off to the full constructor.
     */
    public ImageUploadSyncAdapter(Context context, ItemRepository basketRepository, AuthRepository userRepository, TranslationCache lexemeHelper) {
        this(context, true, basketRepository, userRepository, lexemeHelper);
    }

    public ImageUploadSyncAdapter(Context context, boolean autoInitialize, ItemRepository basketRepository, AuthRepository userRepository, TranslationCache lexemeHelper) {
        super(context, autoInitialize);
        mBasketRepository = basketRepository;
        mUserRepository = userRepository;
        mLexemeHelper = lexemeHelper;
    }

    @Override
    protected void onSyncStarted(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // The result of this authority comparison is not used.
        for (SyncInfo info : ContentResolver.getCurrentSyncs()) {
            info.authority.equals(authority);
        }
        Log.d(Thread.currentThread().getName(), "START SYNC");


    // Of these four streams, only the translations are read by blocking; the other three are
    // subscribed one after another below.
    Observable<HashMap<String, String>> lexemesSingle  = mLexemeHelper.getTranslations();
    Observable<Pair<Integer, Integer>> checksumSingle
            = mBasketRepository.getItemCounts();
    Observable<UploadDataModel> uploadDataSingle = mBasketRepository.getUploadData();
    Observable<Boolean> userSingle = mUserRepository.isSignedIn();

        try {
            final List<Throwable> errors = new ArrayList<>();
            // Blocks until the first translation map arrives. An error, or a stream that completes
            // empty, comes out of blockingFirst as a RuntimeException and ends up in the catch
            // block below.
            mLabels = lexemesSingle.blockingFirst();

            Log.d(Thread.currentThread().getName(), "Upload checksum start");

            // The pair's second value is sent as the size and its first as the current index. For
            // example, a pair (3, 10) broadcasts size 10, index 3, status STATUS_NO_ERROR.
            mCompositeDisposable.add(checksumSingle
                    .subscribe(checksums -> sendBroadcastMessage(false, checksums.second, checksums.first, STATUS_NO_ERROR)
                            , error -> onErrorHandler(errors, error)));
            // The error list is local to this run. The check sees only errors delivered before
            // subscribe returns, that is, on this thread; it stops the later steps from starting
            // after a failure.
            if (errors.size() > 0) return;

            Log.d(Thread.currentThread().getName(), "Upload binary start");

            // Each emitted UploadDataModel becomes a progress broadcast. A model with total 10 and
            // current image 4 sends size 10, index 4, uploaded false.
            mCompositeDisposable.add(uploadDataSingle
                    .subscribe(uploadDataModel -> sendBroadcastMessage(false,
                            uploadDataModel.getTotalCount(),
                            uploadDataModel.getCurrentImage(),
                            STATUS_NO_ERROR)
                            , error -> onErrorHandler(errors, error)));
            if (errors.size() > 0) return;

            Log.d(Thread.currentThread().getName(), "Upload end session");

            // The success branch runs for whatever Boolean isSignedIn emits.
            mCompositeDisposable.add(userSingle
                    .subscribe(success -> {
                        // Cancels the periodic upload sync first, then notifies the user, then
                        // broadcasts uploaded true with size and index 0.
                        stopSync();
                        showNotification();
                        sendBroadcastMessage(true, 0, 0,  STATUS_NO_ERROR);
                        Log.d(Thread.currentThread().getName(), "end session finish");
                    }, error -> onErrorHandler(errors, error)));

            Log.d(Thread.currentThread().getName(), "FINISH SYNC");
        } catch (RuntimeException e){
            onErrorHandler(e);
            Log.e(Thread.currentThread().getName(), "Message: " + e.getLocalizedMessage());
        }
    }

    /**
     * Records the error in the run's list, so the early-return checks in onSyncStarted see it,
     * then applies the shared network-or-retry handling.
     */
    private void onErrorHandler(List<Throwable> errors, Throwable error){
        mLogger.info("Error: " + error.getLocalizedMessage());
        Log.e(Thread.currentThread().getName(), "Error: " + error.getLocalizedMessage());
        errors.add(error);
        onErrorHandler(error);
    }

    /**
     * Chooses between waiting for connectivity and scheduling a retry.
     */
    private void onErrorHandler(Throwable error) {
        Log.d(Thread.currentThread().getName(), "CATCH ERROR");
        // A RetrofitException counts as a network failure only when its kind is NETWORK.
        // InterruptedIOException and StreamResetException are checked only as the cause, so one
        // thrown directly takes the retry branch.
        if ((error instanceof RetrofitException
                && ((RetrofitException) error).getKind() == Kind.NETWORK)
                || (error.getCause() instanceof InterruptedIOException)
                || (error.getCause() instanceof StreamResetException)) {
            Log.d(Thread.currentThread().getName(), "No internet connection. Waiting");
            mLogger.info("No internet connection. Waiting");
            // Broadcasts STATUS_NETWORK_ERROR with size and index 0 and schedules nothing here.
            sendBroadcastMessage(false, 0, 0, STATUS_NETWORK_ERROR);
        } else {
            Log.d(Thread.currentThread().getName(), "Error during upload. Repeat after 3 minutes");
            mLogger.info("Error during upload. Repeat after 3 minutes");
            // 3 * 60 = 180 is the period passed to SyncHelper for the upload authority; the log
            // line calls it three minutes. stopSync cancels it after a successful run.
            SyncHelper.requestPeriodicSync(getContext(), getContext().getResources().getString(R.string.image_upload_sync_authority), 3 * 60);
        }
    }

    /**
     * Called from the service's onUnbind. It disposes every subscription gathered so far.
     */
    public void unbind() {
        Log.d(Thread.currentThread().getName(), "CLEAR");
        mCompositeDisposable.dispose();
    }

    /**
     * Empty, so unlike the other adapters this one sends no authority-based broadcast when a sync
     * finishes; completion is reported from onSyncStarted instead.
     */
    @Override
    protected void onSyncFinish(String authority) {
    }

    /**
     * Builds the upload-success notification. Its text comes from getLocalizedString, so it
     * depends on mLabels having been loaded in this run.
     */
    private void showNotification() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentText(getLocalizedString(R.string.lbl_checkout_upload_success))
                .setColor(getContext().getResources().getColor(R.color.colorAccent))
                .setPriority(0);
        mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating a channel whose id is already
        // registered does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getContext().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }
        // The fixed id 1 means a later success notification replaces the earlier one instead of
        // stacking.
        mNotificationManager.notify(1, mBuilder.build());
    }

    /**
     * Cancels the periodic sync that the retry branch of onErrorHandler requests, using the same
     * authority string.
     */
    private void stopSync() {
        SyncHelper.cancelPeriodicSync(getContext(), getContext().getResources().getString(R.string.image_upload_sync_authority));
    }

    /**
     * Sends a local broadcast with the four upload extras. The three-argument sendBroadcastMessage
     * used by the other adapters is a different inherited method.
     */
    private void sendBroadcastMessage(boolean uploaded, int size, int current, int status) {
        Intent intent = new Intent("com.taltaria.photoprinting.upload_action");
        intent.putExtra("com.taltaria.photoprinting.extra_images_size", size);
        intent.putExtra("com.taltaria.photoprinting.extra_image_index", current);
        intent.putExtra("com.taltaria.photoprinting.extra_uploaded", uploaded);
        intent.putExtra("com.taltaria.photoprinting.sync_status_extra", status);
        getBroadcastManager().sendBroadcast(intent);
    }


    /**
     * Uses the resource's own text as the key into the translation map and returns the translation
     * if one exists. For example, a resource whose text has no entry in mLabels returns that text
     * unchanged.
     */
    public String getLocalizedString(int resource) {
        String message = getContext().getString(resource);
        message = mLabels.get(message);
        if (message == null) {
            message = getContext().getString(resource);
        }
        return message;
    }
    private final ItemRepository mBasketRepository;
    private final AuthRepository mUserRepository;
    private final TranslationCache mLexemeHelper;
}
