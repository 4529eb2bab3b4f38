/*
 * Response model whose "data" maps each key to a list of string-to-string maps, with the other
 * fields inherited from BaseResponse. data is null when the JSON had no object under "data".
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

@JsonObject
public class OccasionListResponse extends BaseResponse {

    @JsonField(name = "data")
    private HashMap<String, ArrayList<HashMap<String, String>>> data;

    public HashMap<String, ArrayList<HashMap<String, String>>> getData() {
        return data;
    }

    public void setData(HashMap<String, ArrayList<HashMap<String, String>>> data) {
        this.data = data;
    }
}
