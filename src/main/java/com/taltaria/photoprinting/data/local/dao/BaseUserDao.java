/*
 * Adds two first-user reads to the generic write contract and chains one of them into writing an
 * anonymous user.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.UserType;

import io.reactivex.Flowable;

public abstract class BaseUserDao extends BaseDao<User> {
    public abstract Flowable<User> firstUserSingle();

    public abstract io.reactivex.Maybe<User> firstUserFlowable();

    /**
     * On subscription, the first stored user, or User.INSTANCE when that read is empty, becomes
     * one anonymous user that is passed to insert, and the emitted Long is whatever insert
     * returns.
     */
    public io.reactivex.Observable<Long> insertAnonymousUserIfMissing() {
        return firstUserFlowable()
                .defaultIfEmpty(User.INSTANCE)
                .toObservable()
                .flatMap(BaseUserDao::makeAnonymousUser)
                .map(u -> insertUser(u));
    }

    // New anonymous user carrying over only the stored user's users_id value
    private static io.reactivex.ObservableSource<User> makeAnonymousUser(User u) {
        User anonymous = new User();
        anonymous.setUsername(u.getUsername());
        anonymous.setUserType(UserType.ANONIMUS);
        return io.reactivex.Observable.just(anonymous);
    }

    private Long insertUser(User u) {
        return insert(u);
    }
}
