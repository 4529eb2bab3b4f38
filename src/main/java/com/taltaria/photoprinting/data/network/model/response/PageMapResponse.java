/*
 * Carries pages grouped by name under the data key, beside the base response fields; a group can
 * map to a null list, and the whole map is null when data is missing or not an object.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;
import java.util.Map;

@JsonObject
public class PageMapResponse extends BaseResponse {
    @JsonField(name = "data")
    private Map<String, List<PageResponse>> pageGroups;

    public Map<String, List<PageResponse>> getPageGroups() { return pageGroups; }
    public void setPageGroups(Map<String, List<PageResponse>> pageGroups) { this.pageGroups = pageGroups; }
}
