package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.UserType;

import io.reactivex.e_2;

public abstract class BaseUserDao extends BaseDao<User> {
    public abstract e_2<User> firstUserSingle();

    public abstract io.reactivex.i<User> firstUserFlowable();

    public io.reactivex.l<Long> insertAnonymousUserIfMissing() {
        return firstUserFlowable()
                .b(User.INSTANCE)
                .r_()
                .b(BaseUserDao::makeAnonymousUser)
                .e(u -> insertUser(u));
    }

    // New anonymous user carrying over only the stored user's users_id value
    private static io.reactivex.o<User> makeAnonymousUser(User u) {
        User anonymous = new User();
        anonymous.setUsername(u.getUsername());
        anonymous.setUserType(UserType.ANONIMUS);
        return io.reactivex.l.b(anonymous);
    }

    private Long insertUser(User u) {
        return insert(u);
    }
}
