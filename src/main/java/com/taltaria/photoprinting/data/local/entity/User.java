/*
 * Holds a user's profile and contact details, type, token, preferences and last login date in
 * plain fields. It also exposes one process-wide instance. Code that goes through INSTANCE reads
 * and writes the same object, so a value set in one place is seen everywhere until it is
 * overwritten.
 */
package com.taltaria.photoprinting.data.local.entity;

import com.taltaria.photoprinting.data.local.enums.UserType;
import java.util.Date;

/**
 * Row of the `users` table. Accessor names are the ones its callers use.
 */
public class User {
    /**
     * Created once when the class is loaded, with every field null until a setter fills it.
     */
    public static final User INSTANCE = new User();

    private String username;
    private String email;
    private String name;
    private UserType userType;
    private String phone;
    private String token;
    private String avatarUrl;
    /**
     * These are boxed Booleans, so each can be null as distinct from false. Unboxing
     * getEmailVerified or getNotificationsEnabled into a boolean while unset throws
     * NullPointerException.
     */
    private Boolean emailVerified;
    private Boolean notificationsEnabled;
    private String locale;
    /**
     * lastLoginDate holds the Date object passed in, not a copy.
     */
    private Date lastLoginDate;

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public UserType getUserType() { return userType; }
    public void setUserType(UserType userType) { this.userType = userType; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public Boolean getEmailVerified() { return emailVerified; }
    public void setEmailVerified(Boolean emailVerified) { this.emailVerified = emailVerified; }
    public Boolean getNotificationsEnabled() { return notificationsEnabled; }
    public void setNotificationsEnabled(Boolean notificationsEnabled) { this.notificationsEnabled = notificationsEnabled; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
    public Date getLastLoginDate() { return lastLoginDate; }
    public void setLastLoginDate(Date lastLoginDate) { this.lastLoginDate = lastLoginDate; }
}
