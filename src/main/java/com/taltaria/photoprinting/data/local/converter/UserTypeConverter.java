/*
 * Maps UserType to and from its upper-cased constant name, keeping null as null.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.data.local.enums.UserType;

public class UserTypeConverter {
    public static String userTypeToString(final UserType userType) {
        return userType == null ? null : userType.name().toUpperCase();
    }

    /**
     * Unknown text makes valueOf throw IllegalArgumentException instead of returning null.
     */
    public static UserType stringToUserType(final String value) {
        return value == null ? null : UserType.valueOf(value.toUpperCase());
    }
}
