/*
 * Carries the media URL strings under the data key beside the base response fields; the list is
 * null when data is missing or not an array.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;

@JsonObject
public class OrderMediaResponse extends BaseResponse {
    @JsonField(name = "data")
    private List<String> mediaUrls;

    public List<String> getMediaUrls() { return mediaUrls; }
    public void setMediaUrls(List<String> mediaUrls) { this.mediaUrls = mediaUrls; }
}
