/*
 * Checks both directions of UserMapper. When reading, only the shared User.INSTANCE maps to the
 * shared UserProfile.DEFAULT, compared by reference. When writing, a profile missing both name and
 * type gets a generated 36-character username and the ANONIMUS type.
 */
package com.taltaria.photoprinting.data.local.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.taltaria.photoprinting.data.local.entity.User;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.domain.model.UserProfile;

import io.reactivex.Single;

import org.junit.Test;

public class UserMapperTest {

    private final UserMapper mapper = new UserMapper();

    @Test
    public void onlyTheSharedMissingUserMapsToTheDefaultProfile() {
        assertSame(UserProfile.DEFAULT, Single.just(User.INSTANCE).compose(mapper.singleTransformer()).blockingGet());

        // A freshly built User is not the shared instance, so it gets its own profile even though
        // it is blank.
        UserProfile blank = Single.just(new User()).compose(mapper.singleTransformer()).blockingGet();
        assertNotSame(UserProfile.DEFAULT, blank);
    }

    @Test
    public void aProfileWithoutNameOrTypeGetsARandomNameAndTheAnonymousType() {
        UserProfile profile = new UserProfile();
        // The type is set to null so the fallback to ANONIMUS is exercised.
        profile.setUserType(null);

        User first = Single.just(profile).compose(mapper.dataTransformer()).blockingGet();
        User second = Single.just(profile).compose(mapper.dataTransformer()).blockingGet();

        assertEquals(36, first.getUsername().length());
        // Two conversions of the same profile give different names, so the name is generated on
        // each call and not derived from the profile.
        assertNotEquals(first.getUsername(), second.getUsername());
        assertEquals(UserType.ANONIMUS, first.getUserType());
        profile.setName("ann");
        profile.setUserType(UserType.REGULAR);
        User named = Single.just(profile).compose(mapper.dataTransformer()).blockingGet();
        // A name and type that are set are kept exactly as given.
        assertEquals("ann", named.getUsername());
        assertEquals(UserType.REGULAR, named.getUserType());
    }
}
