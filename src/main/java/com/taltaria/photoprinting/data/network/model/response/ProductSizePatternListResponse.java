/*
 * Holds the portrait and landscape size pattern lists of a response, with getters that never
 * return null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ProductSizePatternListResponse extends BaseResponse {

    /**
     * Starts as an empty list, so a response without a "portrait" key still has one. The setter
     * can still store null.
     */
    @JsonField(name = "portrait")
    private List<ProductSizePatternResponse> portrait = new ArrayList<>();

    @JsonField(name = "landscape")
    private List<ProductSizePatternResponse> landscape = new ArrayList<>();

    public List<ProductSizePatternResponse> getPortrait() {
        //Never return null
        if (portrait == null) {
            // The empty list returned here is new on every call and is not stored, so items added
            // to it do not reach the response; call setPortrait to keep them.
            return new ArrayList<>();
        }

        return portrait;
    }

    public void setPortrait(List<ProductSizePatternResponse> portrait) {
        this.portrait = portrait;
    }

    public List<ProductSizePatternResponse> getLandscape() {

        //Never return null
        if (landscape == null) {
            return new ArrayList<>();
        }

        return landscape;
    }

    public void setLandscape(List<ProductSizePatternResponse> landscape) {
        this.landscape = landscape;
    }
}
