/*
 * Room-style storage for User rows in the users table, with two read paths and an override of the
 * anonymous-user chain. The insert and update adapters share one field layout that the two cursor
 * readers must match: getUsername goes to users_id, getEmail to users_phone, getName to
 * users_email, getPhone to users_name, getToken to users_surname, getAvatarUrl to users_username,
 * the two Boolean flags to users_accept_terms and users_subscribe, getLocale to users_language and
 * getLastLoginDate to users_updated_at. Writes run inside database transactions, and both reads
 * fetch the table's first row.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.converter.DateConverter;
import com.taltaria.photoprinting.data.local.converter.UserTypeConverter;
import com.taltaria.photoprinting.data.local.entity.User;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

public class UserDaoImpl extends BaseUserDao {
    /**
     * Used by the adapters, the transaction calls and both readers' queries.
     */
    private final RoomDatabase __database;
    /**
     * INSERT OR REPLACE adapter used by insert and insertAll; a user whose users_id value already
     * exists replaces that row.
     */
    private final EntityInsertionAdapter __insertionAdapter;
    /**
     * Keyed on users_id, which its bind fills from getUsername.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapter;
    /**
     * Used by update; its twelfth slot repeats the key for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapter;

    /**
     * Builds the three adapters once; the readers below acquire their own query on each call.
     */
    public UserDaoImpl(RoomDatabase database) {
        this.__database = database;
        this.__insertionAdapter = new EntityInsertionAdapter<User>(database) {
            public String createQuery() {
                // Eleven columns and eleven placeholders; bind must fill them in exactly this
                // order.
                return "INSERT OR REPLACE INTO `users`(`users_id`,`users_phone`,`users_email`,`users_user_type`,`users_name`,`users_surname`,`users_username`,`users_accept_terms`,`users_subscribe`,`users_language`,`users_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, User user) {
                // Slot 1 is users_id and takes getUsername, so the username value acts as the row
                // key for replace, update and delete.
                if (user.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, user.getUsername());
                }

                if (user.getEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.getEmail());
                }

                if (user.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.getName());
                }

                // The enum goes through UserTypeConverter first, and a null result is stored as
                // SQL NULL.
                String userType = UserTypeConverter.userTypeToString(user.getUserType());
                if (userType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userType);
                }

                if (user.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.getPhone());
                }

                if (user.getToken() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, user.getToken());
                }

                if (user.getAvatarUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, user.getAvatarUrl());
                }

                // A nullable Boolean becomes a nullable integer: null stays NULL, true is 1 and
                // false is 0, so the readers can tell an unset flag from a false one.
                Integer flag;
                if (user.getEmailVerified() == null) {
                    flag = null;
                } else {
                    flag = user.getEmailVerified() ? 1 : 0;
                }

                if (flag == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, flag);
                }

                // The same flag variable is reused for the second Boolean, which goes into
                // users_subscribe.
                if (user.getNotificationsEnabled() == null) {
                    flag = null;
                } else {
                    flag = user.getNotificationsEnabled() ? 1 : 0;
                }

                if (flag == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, flag);
                }

                if (user.getLocale() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, user.getLocale());
                }

                // The login date is stored as the Long that DateConverter returns, in
                // users_updated_at, or as NULL when the converter gives null.
                Long updatedAt = DateConverter.dateToTimestamp(user.getLastLoginDate());
                if (updatedAt == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, updatedAt);
                }

            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            public String createQuery() {
                // Deletes by key, and the key comes from getUsername as in the other adapters.
                return "DELETE FROM `users` WHERE `users_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, User user) {
                if (user.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, user.getUsername());
                }

            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            public String createQuery() {
                // UPDATE OR ABORT rewrites every column, including users_id set to its current
                // value, for the row matched by slot 12; a constraint violation aborts the
                // statement and throws.
                return "UPDATE OR ABORT `users` SET `users_id` = ?,`users_phone` = ?,`users_email` = ?,`users_user_type` = ?,`users_name` = ?,`users_surname` = ?,`users_username` = ?,`users_accept_terms` = ?,`users_subscribe` = ?,`users_language` = ?,`users_updated_at` = ? WHERE `users_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, User user) {
                // Slots 1 to 11 repeat the insertion binding exactly; changing one bind method
                // without the other would write the columns out of step.
                if (user.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, user.getUsername());
                }

                if (user.getEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.getEmail());
                }

                if (user.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.getName());
                }

                String userType = UserTypeConverter.userTypeToString(user.getUserType());
                if (userType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userType);
                }

                if (user.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.getPhone());
                }

                if (user.getToken() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, user.getToken());
                }

                if (user.getAvatarUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, user.getAvatarUrl());
                }

                Integer flag;
                if (user.getEmailVerified() == null) {
                    flag = null;
                } else {
                    flag = user.getEmailVerified() ? 1 : 0;
                }

                if (flag == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, flag);
                }

                if (user.getNotificationsEnabled() == null) {
                    flag = null;
                } else {
                    flag = user.getNotificationsEnabled() ? 1 : 0;
                }

                if (flag == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, flag);
                }

                if (user.getLocale() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, user.getLocale());
                }

                Long updatedAt = DateConverter.dateToTimestamp(user.getLastLoginDate());
                if (updatedAt == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, updatedAt);
                }

                // id again for the WHERE clause
                if (user.getUsername() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, user.getUsername());
                }

            }
        };
    }

    @Override
    public List<Long> insertAll(List<User> users) {
        // The whole list is inserted in one transaction, so if any user throws, none of the list
        // is kept.
        this.__database.beginTransaction();

        List ids;
        try {
            // One id per user, in list order.
            ids = this.__insertionAdapter.insertAndReturnIdsList(users);
            this.__database.setTransactionSuccessful();
        } finally {
            // Runs even on an exception; without setTransactionSuccessful, ending here rolls the
            // batch back.
            this.__database.endTransaction();
        }

        return ids;
    }

    @Override
    public long insert(User user) {
        this.__database.beginTransaction();

        long id;
        try {
            // Returns the SQLite row id of the written row, including when it replaces a user
            // already stored under the same users_id.
            id = this.__insertionAdapter.insertAndReturnId(user);
            this.__database.setTransactionSuccessful();
        } finally {
            this.__database.endTransaction();
        }

        return id;
    }

    @Override
    public int update(User user) {
        this.__database.beginTransaction();

        int count;
        try {
            // Count of rows changed, 0 when no row has this users_id.
            count = this.__updateAdapter.handle(user) + 0;
            this.__database.setTransactionSuccessful();
        } finally {
            this.__database.endTransaction();
        }

        return count;
    }

    @Override
    public io.reactivex.Observable<Long> insertAnonymousUserIfMissing() {
        // The transaction brackets only the call to super, which assembles the Observable. The
        // read and the insert happen later, when it is subscribed, and insert then opens its own
        // transaction.
        this.__database.beginTransaction();

        io.reactivex.Observable<Long> result;
        try {
            result = super.insertAnonymousUserIfMissing();
            this.__database.setTransactionSuccessful();
        } finally {
            this.__database.endTransaction();
        }

        return result;
    }

    @Override
    public Flowable<User> firstUserSingle() {
        // Acquired once per firstUserSingle call and shared by every run of the callable; LIMIT 1
        // means at most the first stored row is read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users LIMIT 1", 0);
        // RxRoom.createFlowable runs the callable on subscription and again each time Room reports
        // a change to the users table, so subscribers see the current first user after each write.
        return android.arch.persistence.room.RxRoom.createFlowable(this.__database, new String[]{"users"}, new Callable<User>() {
            // The pooled query is released only when the callable is garbage-collected, not after
            // each read, because the Flowable may run it many times.
            protected void finalize() {
                query.release();
            }

            public User readUser() {
                // A fresh cursor on each run; the finally block closes it on every path, including
                // the empty-table break.
                Cursor cursor = UserDaoImpl.this.__database.query(query);

                User result;
                readRow: {
                    try {
                        // Column indexes are looked up before moving to the first row, so a
                        // missing column throws even when the table is empty.
                        int idIndex = cursor.getColumnIndexOrThrow("users_id");
                        int phoneIndex = cursor.getColumnIndexOrThrow("users_phone");
                        int emailIndex = cursor.getColumnIndexOrThrow("users_email");
                        int userTypeIndex = cursor.getColumnIndexOrThrow("users_user_type");
                        int nameIndex = cursor.getColumnIndexOrThrow("users_name");
                        int surnameIndex = cursor.getColumnIndexOrThrow("users_surname");
                        int usernameIndex = cursor.getColumnIndexOrThrow("users_username");
                        int acceptTermsIndex = cursor.getColumnIndexOrThrow("users_accept_terms");
                        int subscribeIndex = cursor.getColumnIndexOrThrow("users_subscribe");
                        int languageIndex = cursor.getColumnIndexOrThrow("users_language");
                        int updatedAtIndex = cursor.getColumnIndexOrThrow("users_updated_at");
                        // With no row, result is set to null and the labelled block is left with
                        // break; the finally block still closes the cursor, and the method returns
                        // null from after the block.
                        if (!cursor.moveToFirst()) {
                            result = null;
                            break readRow;
                        }

                        User user = new User();
                        // Reads mirror the write slots: users_id fills the username, users_phone
                        // the email, users_email the name, and so on, so a user that was written
                        // reads back with the same field values.
                        user.setUsername(cursor.getString(idIndex));
                        user.setEmail(cursor.getString(phoneIndex));
                        user.setName(cursor.getString(emailIndex));
                        user.setUserType(UserTypeConverter.stringToUserType(cursor.getString(userTypeIndex)));
                        user.setPhone(cursor.getString(nameIndex));
                        user.setToken(cursor.getString(surnameIndex));
                        user.setAvatarUrl(cursor.getString(usernameIndex));
                        Integer flag;
                        // A NULL column gives a null Boolean; any non-zero integer gives true, so
                        // a stored 2 reads as true and 0 as false.
                        if (cursor.isNull(acceptTermsIndex)) {
                            flag = null;
                        } else {
                            flag = cursor.getInt(acceptTermsIndex);
                        }

                        Boolean value;
                        if (flag == null) {
                            value = null;
                        } else {
                            boolean set;
                            if (flag != 0) {
                                set = true;
                            } else {
                                set = false;
                            }

                            value = set;
                        }

                        user.setEmailVerified(value);
                        // The second flag comes from users_subscribe and is decoded the same way
                        // into notificationsEnabled.
                        if (cursor.isNull(subscribeIndex)) {
                            flag = null;
                        } else {
                            flag = cursor.getInt(subscribeIndex);
                        }

                        if (flag == null) {
                            value = null;
                        } else if (flag != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        user.setNotificationsEnabled(value);
                        user.setLocale(cursor.getString(languageIndex));
                        Long updatedAt;
                        // users_updated_at is read as a nullable Long and passed to DateConverter
                        // to rebuild the last login date.
                        if (cursor.isNull(updatedAtIndex)) {
                            updatedAt = null;
                        } else {
                            updatedAt = cursor.getLong(updatedAtIndex);
                        }

                        user.setLastLoginDate(DateConverter.timestampToDate(updatedAt));
                        result = user;
                    } finally {
                        cursor.close();
                    }

                    return result;
                }

                return result;
            }

            // Room invokes call, which delegates to readUser.
            public User call() {
                return this.readUser();
            }
        });
    }

    @Override
    public io.reactivex.Maybe<User> firstUserFlowable() {
        // Its own pooled query, separate from the one that firstUserSingle acquires.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users LIMIT 1", 0);
        // Maybe.fromCallable runs the read once per subscription; a null from readUser makes the
        // Maybe complete empty, which is what lets defaultIfEmpty in insertAnonymousUserIfMissing
        // substitute User.INSTANCE.
        return io.reactivex.Maybe.fromCallable(new Callable<User>() {
            // Released when the callable is garbage-collected, so repeated subscriptions reuse the
            // same query object.
            protected void finalize() {
                query.release();
            }

            public User readUser() {
                // Runs on whichever thread subscribes, since fromCallable adds no scheduler.
                Cursor cursor = UserDaoImpl.this.__database.query(query);

                User result;
                readRow: {
                    try {
                        // Column lookups come before moveToFirst, so a schema mismatch throws
                        // before any row is examined.
                        int idIndex = cursor.getColumnIndexOrThrow("users_id");
                        int phoneIndex = cursor.getColumnIndexOrThrow("users_phone");
                        int emailIndex = cursor.getColumnIndexOrThrow("users_email");
                        int userTypeIndex = cursor.getColumnIndexOrThrow("users_user_type");
                        int nameIndex = cursor.getColumnIndexOrThrow("users_name");
                        int surnameIndex = cursor.getColumnIndexOrThrow("users_surname");
                        int usernameIndex = cursor.getColumnIndexOrThrow("users_username");
                        int acceptTermsIndex = cursor.getColumnIndexOrThrow("users_accept_terms");
                        int subscribeIndex = cursor.getColumnIndexOrThrow("users_subscribe");
                        int languageIndex = cursor.getColumnIndexOrThrow("users_language");
                        int updatedAtIndex = cursor.getColumnIndexOrThrow("users_updated_at");
                        // An empty table leaves through the label with a null result, and the
                        // cursor is closed on the way out.
                        if (!cursor.moveToFirst()) {
                            result = null;
                            break readRow;
                        }

                        User user = new User();
                        // Same column-to-field mapping as the reader in firstUserSingle; both must
                        // follow the adapters' slot order.
                        user.setUsername(cursor.getString(idIndex));
                        user.setEmail(cursor.getString(phoneIndex));
                        user.setName(cursor.getString(emailIndex));
                        user.setUserType(UserTypeConverter.stringToUserType(cursor.getString(userTypeIndex)));
                        user.setPhone(cursor.getString(nameIndex));
                        user.setToken(cursor.getString(surnameIndex));
                        user.setAvatarUrl(cursor.getString(usernameIndex));
                        Integer flag;
                        // NULL stays null; otherwise zero is false and anything else is true.
                        if (cursor.isNull(acceptTermsIndex)) {
                            flag = null;
                        } else {
                            flag = cursor.getInt(acceptTermsIndex);
                        }

                        Boolean value;
                        if (flag == null) {
                            value = null;
                        } else {
                            boolean set;
                            if (flag != 0) {
                                set = true;
                            } else {
                                set = false;
                            }

                            value = set;
                        }

                        user.setEmailVerified(value);
                        if (cursor.isNull(subscribeIndex)) {
                            flag = null;
                        } else {
                            flag = cursor.getInt(subscribeIndex);
                        }

                        if (flag == null) {
                            value = null;
                        } else if (flag != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        user.setNotificationsEnabled(value);
                        user.setLocale(cursor.getString(languageIndex));
                        Long updatedAt;
                        // A nullable timestamp, which DateConverter turns back into the login
                        // date.
                        if (cursor.isNull(updatedAtIndex)) {
                            updatedAt = null;
                        } else {
                            updatedAt = cursor.getLong(updatedAtIndex);
                        }

                        user.setLastLoginDate(DateConverter.timestampToDate(updatedAt));
                        result = user;
                    } finally {
                        cursor.close();
                    }

                    return result;
                }

                return result;
            }

            // Entry point that fromCallable invokes.
            public User call() {
                return this.readUser();
            }
        });
    }
}
