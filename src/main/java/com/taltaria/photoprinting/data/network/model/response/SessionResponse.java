/*
 * Holds a session reply: an access token string and an optional nested reply of the same type
 * under data, plus the inherited BaseResponse fields.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SessionResponse extends BaseResponse {

    /**
     * Same type as the enclosing class, so replies can nest to any depth; null when data is absent
     * or JSON null.
     */
    @JsonField(name = "data")
    private SessionResponse data;

    @JsonField(name = "access_token")
    private String accessToken;

    /**
     * Getter for data
     */
    public SessionResponse getData() {
        return data;
    }

    /**
     * Setter for data
     */
    public void setData(SessionResponse data) {
        this.data = data;
    }

    /**
     * Getter for accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Setter for accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
