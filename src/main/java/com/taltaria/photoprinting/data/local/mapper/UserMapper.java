/*
 * Converts between stored User rows and UserProfile models. Reading is offered as both a Single
 * and an Observable transformer, and both go through toAppUser. Writing goes through toDataUser,
 * which fills in defaults when the name or user type is missing.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.domain.model.UserProfile;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

import java.util.UUID;

public final class UserMapper {

    public SingleTransformer<User, UserProfile> singleTransformer() {
        return upstream -> upstream.map(this::toAppUser);
    }

    public ObservableTransformer<User, UserProfile> observableTransformer() {
        return upstream -> upstream.map(this::toAppUser);
    }

    private UserProfile toAppUser(User user) {
        // This is an identity check, not equals: only the User.INSTANCE object itself maps to
        // UserProfile.DEFAULT. An equal but separate User is copied field by field.
        if (user == User.INSTANCE) {
            return UserProfile.DEFAULT;
        }
        UserProfile model = new UserProfile();
        model.setName(user.getPhone());
        model.setUserType(user.getUserType());
        model.setPhone(user.getEmail());
        model.setSurname(user.getToken());
        model.setSubscribed(user.getEmailVerified());
        model.setMarketingConsent(user.getNotificationsEnabled());
        model.setEmail(user.getName());
        return model;
    }

    public SingleTransformer<UserProfile, User> dataTransformer() {
        return upstream -> upstream.map(UserMapper::toDataUser);
    }

    private static User toDataUser(UserProfile model) {
        User user = new User();
        // Missing username and type fall back to a random id and the anonymous type.
        user.setUsername(model.getName() == null ? UUID.randomUUID().toString() : model.getName());
        user.setName(model.getEmail());
        user.setEmail(model.getPhone());
        user.setUserType(model.getUserType() == null
                ? UserType.ANONIMUS
                : model.getUserType());
        // Phone is also taken from the profile's name, without the random fallback used for the
        // username, so it stays null when the name is null.
        user.setPhone(model.getName());
        user.setToken(model.getSurname());
        user.setEmailVerified(model.getSubscribed());
        user.setNotificationsEnabled(model.getMarketingConsent());
        return user;
    }
}
