/*
 * Regex and length checks for form fields; every validity check returns false for null, while
 * isEmpty counts null as empty.
 */
package com.taltaria.photoprinting.common.util;

import java.util.regex.Pattern;

/**
 * Input checks shared by the forms. Each check takes the trimmed text of a field.
 */
public final class ValidationUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern NAME = Pattern.compile("^[\\p{L} .'-]+$");
    /**
     * An optional leading + followed by 6 to 20 digits, spaces, brackets or hyphens, so '+12 345
     * 678' passes and '12345' fails.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9 ()-]{6,20}$");
    private static final Pattern URL = Pattern.compile("^https?://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);

    private ValidationUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isValidEmail(String value) {
        return value != null && EMAIL.matcher(value.trim()).matches();
    }

    public static boolean isValidName(String value) {
        return value != null && NAME.matcher(value.trim()).matches();
    }

    public static boolean isValidPhone(String value) {
        return value != null && PHONE.matcher(value.trim()).matches();
    }

    /** Same rule as the server: at least 6 characters. */
    public static boolean isValidPassword(String value) {
        // Unlike the other checks, this one does not trim, so spaces count toward the six
        // characters.
        return value != null && value.length() >= 6;
    }

    public static boolean passwordsMatch(String password, String confirmation) {
        // False when the password is null; a null confirmation with a non-null password also gives
        // false.
        return password != null && password.equals(confirmation);
    }

    public static boolean isValidUrl(String value) {
        return value != null && URL.matcher(value.trim()).matches();
    }
}
