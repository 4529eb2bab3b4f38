/*
 * Holds the result of an upload: the BaseResponse fields plus a list of per-file entries. Each
 * entry has an id, several URL strings, a checksum, a thumb_scale string, and success and
 * low-quality flags. The companion mappers fill the list from the "data" array and each Data from
 * one array element. The setter stores the list reference as given and the getter returns that
 * same reference, so the caller and this object share one list.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * UploadResponse.java
 * <p>
 * Whenever an upload in made, server response contains information about upload result<br>
 * as well as the URLs for each image.
 * </p>
 *
 */
@JsonObject
public class UploadResponse extends BaseResponse {

    /**
     * Null when "data" is missing or not an array, and empty for an empty array. Entries may be
     * null when the array holds non-object elements.
     */
    @JsonField(name = "data")
    private List<Data> uploadedFiles;

    public List<Data> getUploadedFiles() {
        return uploadedFiles;
    }

    public void setUploadedFiles(List<Data> uploadedFiles) {
        this.uploadedFiles = uploadedFiles;
    }

    /**
     * One array element. It is static so the mapper can create it directly.
     */
    @JsonObject
    public static class Data {

        /**
         * 0 when the element lacks media_app_id, because the field is a primitive long.
         */
        @JsonField(name = "media_app_id")
        private long mediaAppId;

        @JsonField(name = "url")
        private String mediaUrl;

        @JsonField(name = "thumb_url")
        private String thumbUrl;

        @JsonField(name = "thumb_big_url")
        private String thumbBigUrl;

        /**
         * Kept as the raw string from the server, with no numeric parsing here.
         */
        @JsonField(name = "thumb_scale")
        private String thumbScale;

        @JsonField(name = "checksum")
        private String checksum;

        @JsonField(name = "original")
        private String originalUrl;

        /**
         * success and lowQuality default to false, so a missing flag reads the same as an explicit
         * false.
         */
        @JsonField(name = "is_success")
        private boolean success;

        @JsonField(name = "is_low_quality")
        private boolean lowQuality;

        @JsonField(name = "message")
        private String statusMessage;

        public long getMediaAppId() {
            return mediaAppId;
        }

        public void setMediaAppId(long mediaAppId) {
            this.mediaAppId = mediaAppId;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getThumbBigUrl() {
            return thumbBigUrl;
        }

        public void setThumbBigUrl(String thumbBigUrl) {
            this.thumbBigUrl = thumbBigUrl;
        }

        public String getThumbScale() {
            return thumbScale;
        }

        public void setThumbScale(String thumbScale) {
            this.thumbScale = thumbScale;
        }

        public String getChecksum() {
            return checksum;
        }

        public void setChecksum(String checksum) {
            this.checksum = checksum;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        /**
         * Uses the is- prefix, and the mapper calls this exact name, so renaming it means updating
         * the mapper too.
         */
        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public boolean isLowQuality() {
            return lowQuality;
        }

        public void setLowQuality(boolean lowQuality) {
            this.lowQuality = lowQuality;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }
    }
}
