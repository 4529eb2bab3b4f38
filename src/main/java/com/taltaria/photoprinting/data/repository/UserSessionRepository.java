/*
 * Keeps the session token and the current order's upload record in one private SharedPreferences
 * file, and empties AppDatabase tables through raw deletes on its writable database. The upload
 * record is stored as an order id plus the status constant's name, and every reader rebuilds the
 * status through status(). Each fromCallable or fromAction stream defers its work until
 * subscription, and every new subscription runs it again.
 */
package com.taltaria.photoprinting.data.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.Pair;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadRecord;
import com.taltaria.photoprinting.presentation.utils.LocaleInfo;

import java.util.UUID;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The print session: its token, the upload record of the current order and the local data a new
 * session wipes (basket, order, private discounts, user).
 */
public class UserSessionRepository implements OrderUploadRepository {

    private static final String PREFERENCES = "user_session";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_ORDER_ID = "upload_order_id";
    private static final String KEY_STATUS = "upload_status";
    private static final String KEY_ENABLED = "upload_enabled";

    private final Context context;
    private final AppDatabase database;
    private final SharedPreferences preferences;

    public UserSessionRepository(Context context, AppDatabase database) {
        this.context = context;
        this.database = database;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public Completable setUploadEnabled(boolean isEnabled) {
        // apply updates the in-memory preferences at once but writes to disk in the background, so
        // completion does not mean the flag is already on disk.
        return Completable.fromAction(() -> preferences.edit().putBoolean(KEY_ENABLED, isEnabled).apply());
    }

    @Override
    public Observable<Boolean> updateUploadStatus(OrderUploadingStatus status) {
        // Reuses the stored order id, or 0 when none was saved, so a status update made before any
        // record exists is filed under order 0.
        return updateUploadStatusForOrder(status, preferences.getLong(KEY_ORDER_ID, 0));
    }

    @Override
    public Observable<Boolean> updateUploadStatusForOrder(OrderUploadingStatus status, long orderId) {
        return saveUploadRecord(new OrderUploadRecord(orderId, status));
    }

    @Override
    public Observable<Boolean> saveUploadRecord(OrderUploadRecord record) {
        // The id and the status go in one edit, and commit runs synchronously, so the emitted
        // Boolean is commit's own success result; the status is stored by name so that status()
        // can parse it back.
        return Observable.fromCallable(() -> preferences.edit().putLong(KEY_ORDER_ID, record.getOrderId())
                .putString(KEY_STATUS, record.getStatus().name()).commit());
    }

    @Override
    public String getUploadToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    @Override
    public boolean hasToken(String token) {
        // The token is written even when it is null, which removes the stored one; the return
        // value only says whether a non-null token was passed, not whether the write succeeded.
        preferences.edit().putString(KEY_TOKEN, token).commit();
        return token != null;
    }

    @Override
    public Observable<Boolean> isUploading() {
        return Observable.fromCallable(() -> status() == OrderUploadingStatus.UPLOADING);
    }

    @Override
    public Observable<Integer> clearBasket() {
        // A null where clause empties each table, and the emitted number is the two deletion
        // counts added together.
        return Observable.fromCallable(() -> delete("image_transformations", null) + delete("basket_items", null));
    }

    @Override
    public Observable<Integer> clearOrder() {
        return Observable.fromCallable(() -> delete("orders", null) + delete("order_buckets", null));
    }

    @Override
    public Observable<Integer> clearPrivateDiscounts() {
        return Observable.fromCallable(() -> delete("discounts", "discounts_type = ?", DiscountType.PRIVATE.name()));
    }

    @Override
    public Single<Boolean> shouldClearUser() {
        return getCurrentUser().map(user -> user.getUserType() == UserType.REGULAR);
    }

    @Override
    public Single<User> getCurrentUser() {
        // defaultIfEmpty keeps the Single from failing when the user table is empty.
        return database.getUserDao().firstUserFlowable().defaultIfEmpty(User.INSTANCE).toSingle();
    }

    /**
     * Clears the local user: a new session is anonymous, so the stored user becomes a fresh
     * anonymous one. Emits how many users were removed.
     */
    @Override
    public Observable<Integer> getRetryCount() {
        return Observable.fromCallable(() -> {
            // The old users are deleted before the insert, so the new anonymous user survives and
            // the returned count covers only rows that existed before.
            int removed = delete("users", null);
            User anonymous = new User();
            anonymous.setUsername(UUID.randomUUID().toString());
            anonymous.setUserType(UserType.ANONIMUS);
            database.getUserDao().insert(anonymous);
            return removed;
        });
    }

    @Override
    public Boolean getUploadSuccess() {
        // Any other stored status, including the UNDEFINED fallback used when nothing was saved,
        // yields false.
        OrderUploadingStatus status = status();
        return status == OrderUploadingStatus.PAID || status == OrderUploadingStatus.UPLOADING;
    }

    @Override
    public Observable<OrderUploadRecord> getCurrentOrder() {
        return Observable.fromCallable(() -> new OrderUploadRecord(preferences.getLong(KEY_ORDER_ID, 0), status()));
    }

    @Override
    public Observable<Pair<String, String>> getUploadCredentials() {
        return Observable.fromCallable(() -> {
            String currency;
            // A RuntimeException from getCurrencyCode2 is caught, so the pair still carries the
            // default currency code instead of ending the stream with an error.
            try {
                currency = LocaleInfo.getCurrencyCode2(context);
            } catch (RuntimeException e) {
                currency = LocaleInfo.getDefaultCurrencyCode();
            }
            return new Pair<>(LocaleInfo.getLocaleCode(context), currency);
        });
    }

    @Override
    public Observable<Boolean> isSyncInProgress() {
        return Observable.fromCallable(() -> !ContentResolver.getCurrentSyncs().isEmpty());
    }

    private OrderUploadingStatus status() {
        // valueOf throws IllegalArgumentException when the stored string matches no current
        // constant, so renaming a status constant breaks reading records saved under the old name.
        return OrderUploadingStatus.valueOf(preferences.getString(KEY_STATUS, OrderUploadingStatus.UNDEFINED.name()));
    }

    private int delete(String table, String where, Object... args) {
        return database.getOpenHelper().getWritableDatabase().delete(table, where, args);
    }
}
