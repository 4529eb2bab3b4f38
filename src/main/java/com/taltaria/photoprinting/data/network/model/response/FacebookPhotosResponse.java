/*
 * Holds a paged photo listing: a list of Data entries, each an id with a list of Images that carry
 * a source string plus width and height, and a Paging with Cursors and a next string. Album is a
 * separate nested type with an id, a name and a creation-time string. Each @JsonObject type is
 * filled and read by its own mapper through these getters and setters, which store and return the
 * references they are given with no copying or checks.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class FacebookPhotosResponse {
    /**
     * Null when the JSON lacked "data" or held a non-array there; the list may contain null
     * entries for non-object elements.
     */
    @JsonField(name = "data")
    private List<Data> data;
    @JsonField(name = "paging")
    private Paging paging;

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    @JsonObject
    public static class Data {
        @JsonField(name = "id")
        private String id;
        /**
         * Same rule as data: null if absent or not an array.
         */
        @JsonField(name = "images")
        private List<Images> images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Images> getImages() {
            return images;
        }

        public void setImages(List<Images> images) {
            this.images = images;
        }
    }

    @JsonObject
    public static class Images {
        /**
         * Primitive ints, so a missing width or height reads as 0 rather than null.
         */
        @JsonField(name = "width")
        private int width;
        @JsonField(name = "source")
        private String source;
        @JsonField(name = "height")
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    @JsonObject
    public static class Album {
        @JsonField(name = "id")
        private String id;
        @JsonField(name = "name")
        private String name;
        /**
         * Kept as the raw string from JSON; no date parsing happens here.
         */
        @JsonField(name = "created_time")
        private String createdTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }

    @JsonObject
    public static class Paging {
        /**
         * Null when "cursors" is absent or not an object.
         */
        @JsonField(name = "cursors")
        private Cursors cursors;
        @JsonField(name = "next")
        private String next;

        public Cursors getCursors() {
            return cursors;
        }

        public void setCursors(Cursors cursors) {
            this.cursors = cursors;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }
    }

    @JsonObject
    public static class Cursors {
        /**
         * Both are strings copied from and to JSON unchanged.
         */
        @JsonField(name = "after")
        private String after;
        @JsonField(name = "before")
        private String before;

        public String getAfter() {
            return after;
        }

        public void setAfter(String after) {
            this.after = after;
        }

        public String getBefore() {
            return before;
        }

        public void setBefore(String before) {
            this.before = before;
        }
    }
}
