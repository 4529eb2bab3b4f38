/*
 * Holds an access token string and a nested User profile read from JSON. Both are filled by their
 * mappers through the setters here and read back through the getters, which store and return
 * references unchanged.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class InstagramAccessTokenResponse {
    @JsonField(name = "user")
    private User user;
    /**
     * Null when the JSON had no "access_token" field or it was null.
     */
    @JsonField(name = "access_token")
    private String accessToken;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The profile fields are plain strings except isBusiness; the User mapper sets each one by its
     * JSON name.
     */
    @JsonObject
    public static class User {
        @JsonField(name = "website")
        private String website;
        /**
         * Primitive, so it reads false when the JSON lacks "is_business".
         */
        @JsonField(name = "is_business")
        private boolean isBusiness;
        @JsonField(name = "bio")
        private String bio;
        @JsonField(name = "full_name")
        private String fullName;
        @JsonField(name = "profile_picture")
        private String profilePicture;
        @JsonField(name = "username")
        private String username;
        @JsonField(name = "id")
        private String id;

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        /**
         * The getter and setter drop the "is" prefix differently (isBusiness and setBusiness), and
         * the User mapper calls exactly these names.
         */
        public boolean isBusiness() {
            return isBusiness;
        }

        public void setBusiness(boolean business) {
            isBusiness = business;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
