/*
 * Holds the boolean from the "data" key along with the fields inherited from BaseResponse.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * SignInResponse.java
 * <p>
 * Simple response containing result of composition <code>BaseResponse</code> object.
 * </p>
 */
@JsonObject
public class SignInResponse extends BaseResponse {

    /**
     * Reads false both when the server sends false and when "data" is missing.
     */
    @JsonField(name = "data")
    private boolean signInResult;

    public boolean getSignInResult() {
        return signInResult;
    }

    public void setSignInResult(boolean signInResult) {
        this.signInResult = signInResult;
    }
}
