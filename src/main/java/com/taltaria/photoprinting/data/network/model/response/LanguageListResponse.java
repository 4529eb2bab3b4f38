/*
 * Response model holding the list parsed from "data". The list is null when the JSON had no array
 * there, and it may contain null elements.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class LanguageListResponse {
    @JsonField(name = "data")
    private List<LanguageResponse> data;

    public List<LanguageResponse> getData() {
        return data;
    }

    public void setData(List<LanguageResponse> data) {
        this.data = data;
    }
}
