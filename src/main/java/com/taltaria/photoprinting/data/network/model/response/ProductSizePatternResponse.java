/*
 * Holds one pattern entry: a long id, two file names and an int order, each bound to a snake_case
 * JSON key for the LoganSquare mapper, with BaseResponse fields inherited.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductSizePatternResponse extends BaseResponse {

    /**
     * Read with getValueAsLong, so a non-numeric value becomes 0, and a missing key leaves the
     * default 0.
     */
    @JsonField(name = "pattern_id")
    private long patternId;

    /**
     * Stays null when the key is absent or its value is JSON null, an object or an array, and is
     * then omitted on output.
     */
    @JsonField(name = "image_filename")
    private String imageFilename;

    @JsonField(name = "thumb_filename")
    private String thumbFilename;

    /**
     * Read with getValueAsInt and always written on output, so an unset order serializes as 0.
     */
    @JsonField(name = "order")
    private int order;

    /**
     * Getter for patternId
     */
    public long getPatternId() {
        return patternId;
    }

    /**
     * Setter for patternId
     */
    public void setPatternId(long patternId) {
        this.patternId = patternId;
    }

    /**
     * Getter for imageFilename
     */
    public String getImageFilename() {
        return imageFilename;
    }

    /**
     * Setter for imageFilename
     */
    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    /**
     * Getter for thumbFilename
     */
    public String getThumbFilename() {
        return thumbFilename;
    }

    /**
     * Setter for thumbFilename
     */
    public void setThumbFilename(String thumbFilename) {
        this.thumbFilename = thumbFilename;
    }

    /**
     * Getter for order
     */
    public int getOrder() {
        return order;
    }

    /**
     * Setter for order
     */
    public void setOrder(int order) {
        this.order = order;
    }
}
