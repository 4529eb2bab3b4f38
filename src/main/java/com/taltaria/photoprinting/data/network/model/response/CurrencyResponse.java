/*
 * Holds one currency's id, name, code and glyph as read from JSON. Each field is bound to its JSON
 * key by its annotation, with "id" stored as currencyId.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CurrencyResponse {
    /**
     * A primitive long, so it cannot tell an absent "id" from 0; the string fields default to null
     * instead.
     */
    @JsonField(name = "id")
    private long currencyId;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "code")
    private String code;

    @JsonField(name = "glyph")
    private String glyph;

    public long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGlyph() {
        return glyph;
    }

    public void setGlyph(String glyph) {
        this.glyph = glyph;
    }
}
