/*
 * Holds the boolean "data" flag together with the fields inherited from BaseResponse.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * SignUpResponse.java
 * <p>
 * Simple response containing result of composition <code>BaseResponse</code> object.
 * </p>
 */
@JsonObject
public class SignUpResponse extends BaseResponse {

    /**
     * A missing key leaves this false, the same as an explicit false.
     */
    @JsonField(name = "data")
    private boolean signUpResult;

    public boolean getSignUpResult() {
        return signUpResult;
    }

    public void setSignUpResult(boolean signUpResult) {
        this.signUpResult = signUpResult;
    }
}
