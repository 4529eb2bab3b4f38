package com.taltaria.photoprinting.data.local.repository.user;

import com.taltaria.photoprinting.domain.model.UserProfile;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.data.local.mapper.UserMapper;

import io.reactivex.a_2;
import io.reactivex.b.f;
import io.reactivex.k;
import io.reactivex.l;
import io.reactivex.s;
import io.reactivex.u;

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
    public l<UserProfile> getCurrentUser() {
        // A missing user is replaced by User.INSTANCE, which resolveUser turns into a new
        // anonymous user before the user stream is observed.
        return database.getUserDao().getUser()
                                .b(User.INSTANCE)
                                .b()
                                .a((f) ((f<User, u>) this::resolveUser))
                                .b()
                                .a((f) ((f<User, org.a.b>) user -> this.loadUserFlow(user)))
                                .f()
                                .a(userTransformers.flowTransformer());
    }

    // User.INSTANCE stands for a missing user; an anonymous one is created in its place.
    private u resolveUser(User user) {
        if (user.equals(User.INSTANCE)) {
            return createAnonymousUser();
        } else {
            return s.a(user);
        }
    }

    private org.a.b loadUserFlow(User user) {
        return database.getUserDao().observeUser();
    }

    @Override
    public l<UserProfile> observeCurrentUser() {
        // Same placeholder handling as getCurrentUser, but after resolution the stored user is
        // read once rather than observed.
        return  database.getUserDao().getUser()
                .b(User.INSTANCE)
                .b()
                .a((f) ((f<User, u>) this::resolveUserOrCreate))
                .c()
                .a(this::fetchUserMaybe)
                .r_()
                .a(userTransformers.flowTransformer());
    }

    private u resolveUserOrCreate(User user) {
        if (user.equals(User.INSTANCE)) {
            return createAnonymousUser();
        } else {
            return s.a(user);
        }
    }

    private k fetchUserMaybe(User user) {
        return database.getUserDao().getUser();
    }

    @Override
    public a_2 saveUser(UserProfile user) {
        // With no stored user, the placeholder's username is carried over to the saved profile.
        return database.getUserDao().getUser()
                                .b(User.INSTANCE)
                                .b()
                                .a((f) ((f<User, u>) current -> applyProfile(user, current)))
                                .a(userTransformers.singleTransformer())
                                .q_();
    }

    private u applyProfile(UserProfile user, User current) {
        return s.a(user)
                                .a(userTransformers.dataTransformer())
                                .c((f<User, User>) converted -> mergeUser(current, converted));
    }

    private User mergeUser(User current, User converted) {
        // The stored username is kept; the incoming profile never changes it.
        converted.setUsername(current.getUsername());
        database.getUserDao().insert(converted);
        return converted;
    }

    private s<User> createAnonymousUser() {
        User user = new User();
        // A random UUID serves as the username, so each anonymous user gets a distinct name.
        user.setUsername(UUID.randomUUID().toString());
        user.setUserType(UserType.ANONIMUS);
        return s.a(user)
                .c((f<User, User>) this::insertUser);
    }

    private User insertUser(User created) {
        database.getUserDao().insert(created);
        return created;
    }

    @Override
    public l<Long> getUserCount() {
        return database.getUserDao().count();
    }

    @Override
    public s<UserProfile> updateUser(String id, String name, String s, String s1, Date hashedPassword) {
        // Reading and updating the user run inside one database call.
        return database.a(() -> saveUserDetails(id, name, s, s1, hashedPassword))
                                .a(userTransformers.singleTransformer());
    }

    private s saveUserDetails(String id, String name, String s, String s1, Date hashedPassword) {
        return database.getUserDao().getUser()
                                .b(User.INSTANCE)
                                .b()
                                .c((f<User, User>) user -> applyDetails(id, name, s, s1, hashedPassword, user))
                                .c((f<User, User>) this::persistUser);
    }

    private static User applyDetails(String id, String name, String s, String s1, Date hashedPassword, User user) {
        if (user.equals(User.INSTANCE)) {
            // Setting the username to its own value has no effect.
            user.setUsername(user.getUsername());
        }
        user.setPhone(id);
        user.setToken(name);
        user.setName(s);
        user.setEmail(s1);
        user.setLastLoginDate(hashedPassword);
        return user;
    }

    private User persistUser(User user) {
        // Uses update, not insert, so if only the placeholder is present no new row is created.
        this.database.getUserDao().update(user);
        return user;
    }
}
