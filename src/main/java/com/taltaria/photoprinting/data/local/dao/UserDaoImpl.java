package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.a.f;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b_2;
import android.arch.persistence.room.c;
import android.arch.persistence.room.h;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.converter.DateConverter;
import com.taltaria.photoprinting.data.local.converter.UserTypeConverter;
import com.taltaria.photoprinting.data.local.entity.User;

import io.reactivex.e_2;

import java.util.List;
import java.util.concurrent.Callable;

public class UserDaoImpl extends BaseUserDao {
    private final RoomDatabase __database;
    private final c __insertionAdapter;
    private final b_2 __deletionAdapter;
    private final b_2 __updateAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.__database = database;
        this.__insertionAdapter = new c<User>(database) {
            public String a() {
                return "INSERT OR REPLACE INTO `users`(`users_id`,`users_phone`,`users_email`,`users_user_type`,`users_name`,`users_surname`,`users_username`,`users_accept_terms`,`users_subscribe`,`users_language`,`users_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void a(f statement, User user) {
                if (user.getUsername() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, user.getUsername());
                }

                if (user.getEmail() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, user.getEmail());
                }

                if (user.getName() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, user.getName());
                }

                String userType = UserTypeConverter.userTypeToString(user.getUserType());
                if (userType == null) {
                    statement.a(4);
                } else {
                    statement.a(4, userType);
                }

                if (user.getPhone() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, user.getPhone());
                }

                if (user.getToken() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, user.getToken());
                }

                if (user.getAvatarUrl() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, user.getAvatarUrl());
                }

                Integer flag;
                if (user.getEmailVerified() == null) {
                    flag = null;
                } else {
                    flag = user.getEmailVerified() ? 1 : 0;
                }

                if (flag == null) {
                    statement.a(8);
                } else {
                    statement.a(8, flag);
                }

                if (user.getNotificationsEnabled() == null) {
                    flag = null;
                } else {
                    flag = user.getNotificationsEnabled() ? 1 : 0;
                }

                if (flag == null) {
                    statement.a(9);
                } else {
                    statement.a(9, flag);
                }

                if (user.getLocale() == null) {
                    statement.a(10);
                } else {
                    statement.a(10, user.getLocale());
                }

                Long updatedAt = DateConverter.dateToTimestamp(user.getLastLoginDate());
                if (updatedAt == null) {
                    statement.a(11);
                } else {
                    statement.a(11, updatedAt);
                }

            }
        };
        this.__deletionAdapter = new b_2<User>(database) {
            public String a() {
                return "DELETE FROM `users` WHERE `users_id` = ?";
            }

            public void a(f statement, User user) {
                if (user.getUsername() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, user.getUsername());
                }

            }
        };
        this.__updateAdapter = new b_2<User>(database) {
            public String a() {
                return "UPDATE OR ABORT `users` SET `users_id` = ?,`users_phone` = ?,`users_email` = ?,`users_user_type` = ?,`users_name` = ?,`users_surname` = ?,`users_username` = ?,`users_accept_terms` = ?,`users_subscribe` = ?,`users_language` = ?,`users_updated_at` = ? WHERE `users_id` = ?";
            }

            public void a(f statement, User user) {
                if (user.getUsername() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, user.getUsername());
                }

                if (user.getEmail() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, user.getEmail());
                }

                if (user.getName() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, user.getName());
                }

                String userType = UserTypeConverter.userTypeToString(user.getUserType());
                if (userType == null) {
                    statement.a(4);
                } else {
                    statement.a(4, userType);
                }

                if (user.getPhone() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, user.getPhone());
                }

                if (user.getToken() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, user.getToken());
                }

                if (user.getAvatarUrl() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, user.getAvatarUrl());
                }

                Integer flag;
                if (user.getEmailVerified() == null) {
                    flag = null;
                } else {
                    flag = user.getEmailVerified() ? 1 : 0;
                }

                if (flag == null) {
                    statement.a(8);
                } else {
                    statement.a(8, flag);
                }

                if (user.getNotificationsEnabled() == null) {
                    flag = null;
                } else {
                    flag = user.getNotificationsEnabled() ? 1 : 0;
                }

                if (flag == null) {
                    statement.a(9);
                } else {
                    statement.a(9, flag);
                }

                if (user.getLocale() == null) {
                    statement.a(10);
                } else {
                    statement.a(10, user.getLocale());
                }

                Long updatedAt = DateConverter.dateToTimestamp(user.getLastLoginDate());
                if (updatedAt == null) {
                    statement.a(11);
                } else {
                    statement.a(11, updatedAt);
                }

                // id again for the WHERE clause
                if (user.getUsername() == null) {
                    statement.a(12);
                } else {
                    statement.a(12, user.getUsername());
                }

            }
        };
    }

    @Override
    public List<Long> insertAll(List<User> users) {
        this.__database.f();

        List ids;
        try {
            ids = this.__insertionAdapter.a(users);
            this.__database.h();
        } finally {
            this.__database.g();
        }

        return ids;
    }

    @Override
    public long insert(User user) {
        this.__database.f();

        long id;
        try {
            id = this.__insertionAdapter.b(user);
            this.__database.h();
        } finally {
            this.__database.g();
        }

        return id;
    }

    @Override
    public int update(User user) {
        this.__database.f();

        int count;
        try {
            count = this.__updateAdapter.a(user) + 0;
            this.__database.h();
        } finally {
            this.__database.g();
        }

        return count;
    }

    @Override
    public io.reactivex.l<Long> insertAnonymousUserIfMissing() {
        this.__database.f();

        io.reactivex.l<Long> result;
        try {
            result = super.insertAnonymousUserIfMissing();
            this.__database.h();
        } finally {
            this.__database.g();
        }

        return result;
    }

    @Override
    public e_2<User> firstUserSingle() {
        final h query = h.a("SELECT * FROM users LIMIT 1", 0);
        return android.arch.persistence.room.i.a(this.__database, new String[]{}, new Callable<User>() {
            protected void finalize() {
                query.b();
            }

            public User readUser() {
                Cursor cursor = UserDaoImpl.this.__database.a(query);

                User result;
                readRow: {
                    try {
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
                        if (!cursor.moveToFirst()) {
                            result = null;
                            break readRow;
                        }

                        User user = new User();
                        user.setUsername(cursor.getString(idIndex));
                        user.setEmail(cursor.getString(phoneIndex));
                        user.setName(cursor.getString(emailIndex));
                        user.setUserType(UserTypeConverter.stringToUserType(cursor.getString(userTypeIndex)));
                        user.setPhone(cursor.getString(nameIndex));
                        user.setToken(cursor.getString(surnameIndex));
                        user.setAvatarUrl(cursor.getString(usernameIndex));
                        Integer flag;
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

            public User call() {
                return this.readUser();
            }
        });
    }

    @Override
    public io.reactivex.i<User> firstUserFlowable() {
        final h query = h.a("SELECT * FROM users LIMIT 1", 0);
        return io.reactivex.i.a(new Callable<User>() {
            protected void finalize() {
                query.b();
            }

            public User readUser() {
                Cursor cursor = UserDaoImpl.this.__database.a(query);

                User result;
                readRow: {
                    try {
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
                        if (!cursor.moveToFirst()) {
                            result = null;
                            break readRow;
                        }

                        User user = new User();
                        user.setUsername(cursor.getString(idIndex));
                        user.setEmail(cursor.getString(phoneIndex));
                        user.setName(cursor.getString(emailIndex));
                        user.setUserType(UserTypeConverter.stringToUserType(cursor.getString(userTypeIndex)));
                        user.setPhone(cursor.getString(nameIndex));
                        user.setToken(cursor.getString(surnameIndex));
                        user.setAvatarUrl(cursor.getString(usernameIndex));
                        Integer flag;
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

            public User call() {
                return this.readUser();
            }
        });
    }
}
