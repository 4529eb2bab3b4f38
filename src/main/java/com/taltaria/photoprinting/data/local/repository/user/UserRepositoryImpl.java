/*
 * Keeps one current user, the first row the user DAO returns, and exposes it as a UserProfile
 * through UserMapper transformers. Every path first loads that row and turns an empty result into
 * the User.INSTANCE placeholder. The two read paths replace the placeholder with a newly inserted
 * anonymous user, then query the DAO again, so they emit what is stored. saveUser keeps the stored
 * username and takes every other field from the profile. updateUser sets contact and token fields
 * on the loaded object and writes it with update.
 */
package com.taltaria.photoprinting.data.local.repository.user;

import com.taltaria.photoprinting.domain.model.UserProfile;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.data.local.mapper.UserMapper;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Date;
import java.util.UUID;

public class UserRepositoryImpl implements UserRepository {
    private final UserMapper userTransformers;
    private final AppDatabase database;

    public UserRepositoryImpl(AppDatabase appDatabase,
                              UserMapper userTransformers) {
        this.database = appDatabase;
        this.userTransformers = userTransformers;
    }


    @Override
    public Observable<UserProfile> getCurrentUser() {
        // The resolved or created user is ignored here, and firstUserSingle is read again, so the
        // emitted profile reflects any insert done just before.
        return database.getUserDao().firstUserFlowable()
                                .defaultIfEmpty(User.INSTANCE)
                                .toSingle()
                                .flatMap((Function) ((Function<User, SingleSource>) this::resolveUser))
                                .toFlowable()
                                .flatMap((Function) ((Function<User, org.reactivestreams.Publisher>) user -> this.loadUserFlow(user)))
                                .toObservable()
                                .compose(userTransformers.observableTransformer());
    }

    // User.INSTANCE stands for a missing user; an anonymous one is created in its place.
    private SingleSource resolveUser(User user) {
        if (user.equals(User.INSTANCE)) {
            return createAnonymousUser();
        } else {
            return Single.just(user);
        }
    }

    /**
     * The user argument only orders this read after resolveUser and is not used.
     */
    private org.reactivestreams.Publisher loadUserFlow(User user) {
        return database.getUserDao().firstUserSingle();
    }

    @Override
    public Observable<UserProfile> observeCurrentUser() {
        // Differs from getCurrentUser only in the second read, which goes through
        // firstUserFlowable inside a Maybe flatMap instead of firstUserSingle.
        return  database.getUserDao().firstUserFlowable()
                .defaultIfEmpty(User.INSTANCE)
                .toSingle()
                .flatMap((Function) ((Function<User, SingleSource>) this::resolveUserOrCreate))
                .toMaybe()
                .flatMap(this::fetchUserMaybe)
                .toObservable()
                .compose(userTransformers.observableTransformer());
    }

    private SingleSource resolveUserOrCreate(User user) {
        if (user.equals(User.INSTANCE)) {
            return createAnonymousUser();
        } else {
            return Single.just(user);
        }
    }

    private MaybeSource fetchUserMaybe(Object user) {
        return database.getUserDao().firstUserFlowable();
    }

    @Override
    public Completable saveUser(UserProfile user) {
        // Unlike the read paths, a missing user is not replaced by an anonymous one, and the
        // placeholder's username is copied into the converted profile.
        return database.getUserDao().firstUserFlowable()
                                .defaultIfEmpty(User.INSTANCE)
                                .toSingle()
                                .flatMap((Function) ((Function<User, SingleSource>) current -> applyProfile(user, current)))
                                .compose(userTransformers.singleTransformer())
                                .ignoreElement();
    }

    private SingleSource applyProfile(UserProfile user, User current) {
        return Single.just(user)
                                .compose(userTransformers.dataTransformer())
                                .map((Function<User, User>) converted -> mergeUser(current, converted));
    }

    /**
     * The username always comes from the stored row rather than the incoming profile, and the
     * merged row is then written with insert.
     */
    private User mergeUser(User current, User converted) {
        converted.setUsername(current.getUsername());
        database.getUserDao().insert(converted);
        return converted;
    }

    private Single<User> createAnonymousUser() {
        User user = new User();
        // A random UUID string gives each anonymous user its own username.
        user.setUsername(UUID.randomUUID().toString());
        user.setUserType(UserType.ANONIMUS);
        // The insert runs inside map, so it happens when the Single is subscribed, not when this
        // method builds it.
        return Single.just(user)
                .map((Function<User, User>) this::insertUser);
    }

    private User insertUser(User created) {
        database.getUserDao().insert(created);
        return created;
    }

    @Override
    public Observable<Long> getUserCount() {
        return database.getUserDao().insertAnonymousUserIfMissing();
    }

    @Override
    public Single<UserProfile> updateUser(String id, String name, String s, String s1, Date hashedPassword) {
        // The parameters map in order to phone, token, name, email and last login date, so the one
        // named hashedPassword becomes the last login date.
        return database.runInTransaction(() -> saveUserDetails(id, name, s, s1, hashedPassword))
                                .compose(userTransformers.singleTransformer());
    }

    private Single saveUserDetails(String id, String name, String s, String s1, Date hashedPassword) {
        return database.getUserDao().firstUserFlowable()
                                .defaultIfEmpty(User.INSTANCE)
                                .toSingle()
                                .map((Function<User, User>) user -> applyDetails(id, name, s, s1, hashedPassword, user))
                                .map((Function<User, User>) this::persistUser);
    }

    private static User applyDetails(String id, String name, String s, String s1, Date hashedPassword, User user) {
        if (user.equals(User.INSTANCE)) {
            user.setUsername(user.getUsername());
        }
        user.setPhone(id);
        user.setToken(name);
        user.setName(s);
        user.setEmail(s1);
        user.setLastLoginDate(hashedPassword);
        return user;
    }

    /**
     * This path writes with update, while saveUser and createAnonymousUser write with insert.
     */
    private User persistUser(User user) {
        this.database.getUserDao().update(user);
        return user;
    }
}
