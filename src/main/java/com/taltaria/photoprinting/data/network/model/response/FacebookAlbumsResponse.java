/*
 * Holds a page of albums: the list under the data key and a paging object whose type is taken from
 * FacebookPhotosResponse.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;

@JsonObject
public class FacebookAlbumsResponse {
    @JsonField(name = "data")
    private List<Data> data;
    @JsonField(name = "paging")
    private FacebookPhotosResponse.Paging paging;

    public List<Data> getData() { return data; }
    public void setData(List<Data> data) { this.data = data; }
    public FacebookPhotosResponse.Paging getPaging() { return paging; }
    public void setPaging(FacebookPhotosResponse.Paging paging) { this.paging = paging; }

    @JsonObject
    public static class Data {
        @JsonField(name = "id")
        private String id;
        @JsonField(name = "name")
        private String name;
        /**
         * A plain int, so it stays 0 when the key is missing or null.
         */
        @JsonField(name = "count")
        private int count;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
    }
}
