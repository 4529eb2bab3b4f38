package com.taltaria.photoprinting.data.local.repository.user;

import com.taltaria.photoprinting.domain.model.UserProfile;

import io.reactivex.a_2;
import io.reactivex.l;
import io.reactivex.s;

import java.util.Date;

public interface UserRepository {

    l<UserProfile> getCurrentUser();

    /**
     * Overwrites contact, token and login details on the stored user.
     */
    s<UserProfile> updateUser(String phone, String token, String s, String s1, Date expirationDate);

    l<UserProfile> observeCurrentUser();

    l<Long> getUserCount();

    /**
     * Writes the profile over the stored user while keeping its username.
     */
    a_2 saveUser(UserProfile user);
}
