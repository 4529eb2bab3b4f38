/*
 * Request body that carries one language code under the JSON key language_code. It extends
 * PlaceholderRequest and adds a constructor that sets the code directly.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LanguageRequest extends PlaceholderRequest {

    @JsonField(name = "language_code")
    private String languageCode;

    public LanguageRequest() {

    }

    public LanguageRequest(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

}
