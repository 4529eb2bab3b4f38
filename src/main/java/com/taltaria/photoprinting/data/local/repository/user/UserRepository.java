/*
 * Reactive contract for the local user. It can read or watch the user, count users, save a
 * profile, and update a phone, a token, two further strings and a date.
 */
package com.taltaria.photoprinting.data.local.repository.user;

import com.taltaria.photoprinting.domain.model.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;

public interface UserRepository {

    Observable<UserProfile> getCurrentUser();

    Single<UserProfile> updateUser(String phone, String token, String s, String s1, Date expirationDate);

    Observable<UserProfile> observeCurrentUser();

    Observable<Long> getUserCount();

    Completable saveUser(UserProfile user);
}
