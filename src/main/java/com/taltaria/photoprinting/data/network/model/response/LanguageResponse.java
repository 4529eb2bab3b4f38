/*
 * Holds one language entry, using snake-case JSON names for its fields, so "iso_code" maps to
 * isoCode and "name_native" maps to nameNative. id is a primitive long, so it stays 0 until it is
 * set and can never be null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LanguageResponse {
    @JsonField(name = "id")
    private long id;

    @JsonField(name = "iso_code")
    private String isoCode;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "name_native")
    private String nameNative;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getNameNative() {
        return nameNative;
    }

    public void setNameNative(String nameNative) {
        this.nameNative = nameNative;
    }
}
