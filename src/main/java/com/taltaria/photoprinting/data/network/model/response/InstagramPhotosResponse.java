/*
 * Plain data holders for a JSON photo-list response: a top-level object with "meta", a "data"
 * array of entries and "pagination", plus the nested types each entry contains. LoganSquare's
 * @JsonObject and @JsonField annotations give each field's JSON key. The mapper classes in this
 * package build instances with the no-argument constructor, fill them through the setters and read
 * them back through the getters when writing. Primitive fields hold 0 or false when the key is
 * absent, while object, string and list fields stay null; the mappers leave null fields out of
 * output but always write the primitives.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class InstagramPhotosResponse {

    /**
     * Null when the key is missing or its value is not an object.
     */
    @JsonField(name = "meta")
    private Meta meta;

    /**
     * Null when "data" is absent or not an array; it may contain null entries where the array held
     * JSON null.
     */
    @JsonField(name = "data")
    private List<Data> data;

    /**
     * Stays null when the key is absent, and the response mapper then writes no "pagination" key.
     */
    @JsonField(name = "pagination")
    private Pagination pagination;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta value) {
        this.meta = value;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> value) {
        this.data = value;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination value) {
        this.pagination = value;
    }

    /**
     * Static, so the mappers can create it with new without an enclosing InstagramPhotosResponse
     * instance; the same holds for every nested type here.
     */
    @JsonObject
    public static class Images {

        @JsonField(name = "standard_resolution")
        private StandardResolution standardResolution;

        @JsonField(name = "low_resolution")
        private LowResolution lowResolution;

        @JsonField(name = "thumbnail")
        private Thumbnail thumbnail;

        public StandardResolution getStandardResolution() {
            return standardResolution;
        }

        public void setStandardResolution(StandardResolution value) {
            this.standardResolution = value;
        }

        public LowResolution getLowResolution() {
            return lowResolution;
        }

        public void setLowResolution(LowResolution value) {
            this.lowResolution = value;
        }

        public Thumbnail getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(Thumbnail value) {
            this.thumbnail = value;
        }
    }

    /**
     * Has the same three keys as LowResolution and Thumbnail, but is a separate type with its own
     * mapper.
     */
    @JsonObject
    public static class StandardResolution {

        @JsonField(name = "url")
        private String url;

        /**
         * Primitive, so it is 0 both when the key is missing and when its value is null or not
         * numeric.
         */
        @JsonField(name = "height")
        private int height;

        @JsonField(name = "width")
        private int width;

        public String getUrl() {
            return url;
        }

        public void setUrl(String value) {
            this.url = value;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int value) {
            this.height = value;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int value) {
            this.width = value;
        }
    }

    @JsonObject
    public static class Meta {

        /**
         * Stays 0 when "code" is absent; the mapper still writes it on output.
         */
        @JsonField(name = "code")
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int value) {
            this.code = value;
        }
    }

    /**
     * Every field is a string, including id; a numeric JSON id is stored as its text.
     */
    @JsonObject
    public static class User {

        @JsonField(name = "username")
        private String username;

        @JsonField(name = "profile_picture")
        private String profilePicture;

        @JsonField(name = "full_name")
        private String fullName;

        @JsonField(name = "id")
        private String id;

        public String getUsername() {
            return username;
        }

        public void setUsername(String value) {
            this.username = value;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String value) {
            this.profilePicture = value;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String value) {
            this.fullName = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }
    }

    @JsonObject
    public static class Comments {

        /**
         * 0 when absent, and written back on output in all cases.
         */
        @JsonField(name = "count")
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int value) {
            this.count = value;
        }
    }

    @JsonObject
    public static class Thumbnail {

        @JsonField(name = "url")
        private String url;

        @JsonField(name = "height")
        private int height;

        @JsonField(name = "width")
        private int width;

        public String getUrl() {
            return url;
        }

        public void setUrl(String value) {
            this.url = value;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int value) {
            this.height = value;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int value) {
            this.width = value;
        }
    }

    @JsonObject
    public static class LowResolution {

        @JsonField(name = "url")
        private String url;

        @JsonField(name = "height")
        private int height;

        @JsonField(name = "width")
        private int width;

        public String getUrl() {
            return url;
        }

        public void setUrl(String value) {
            this.url = value;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int value) {
            this.height = value;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int value) {
            this.width = value;
        }
    }

    @JsonObject
    public static class Pagination {

        /**
         * Null when the key is absent; the Pagination mapper then leaves the key out.
         */
        @JsonField(name = "next_url")
        private String nextUrl;

        @JsonField(name = "next_max_id")
        private String nextMaxId;

        public String getNextUrl() {
            return nextUrl;
        }

        public void setNextUrl(String value) {
            this.nextUrl = value;
        }

        public String getNextMaxId() {
            return nextMaxId;
        }

        public void setNextMaxId(String value) {
            this.nextMaxId = value;
        }
    }

    @JsonObject
    public static class Data {

        /**
         * Null when the key is absent or not an array; null elements parsed from the array are
         * dropped when written.
         */
        @JsonField(name = "users_in_photo")
        private List<String> usersInPhoto;

        @JsonField(name = "link")
        private String link;

        @JsonField(name = "type")
        private String type;

        @JsonField(name = "comments")
        private Comments comments;

        @JsonField(name = "filter")
        private String filter;

        @JsonField(name = "tags")
        private List<String> tags;

        @JsonField(name = "likes")
        private Likes likes;

        /**
         * Primitive, so it is false when absent or null, and the mapper always writes it.
         */
        @JsonField(name = "user_has_liked")
        private boolean userHasLiked;

        /**
         * Kept as the text from the JSON; nothing here converts it to a time value.
         */
        @JsonField(name = "created_time")
        private String createdTime;

        @JsonField(name = "images")
        private Images images;

        @JsonField(name = "user")
        private User user;

        @JsonField(name = "id")
        private String id;

        public List<String> getUsersInPhoto() {
            return usersInPhoto;
        }

        public void setUsersInPhoto(List<String> value) {
            this.usersInPhoto = value;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String value) {
            this.link = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String value) {
            this.type = value;
        }

        public Comments getComments() {
            return comments;
        }

        public void setComments(Comments value) {
            this.comments = value;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String value) {
            this.filter = value;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> value) {
            this.tags = value;
        }

        public Likes getLikes() {
            return likes;
        }

        public void setLikes(Likes value) {
            this.likes = value;
        }

        public boolean getUserHasLiked() {
            return userHasLiked;
        }

        public void setUserHasLiked(boolean value) {
            this.userHasLiked = value;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String value) {
            this.createdTime = value;
        }

        public Images getImages() {
            return images;
        }

        public void setImages(Images value) {
            this.images = value;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User value) {
            this.user = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }
    }

    /**
     * Same shape as Comments, a single int count, kept as a separate type with its own mapper.
     */
    @JsonObject
    public static class Likes {

        @JsonField(name = "count")
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int value) {
            this.count = value;
        }
    }
}
