/*
 * Converts UpdateGiftVoucherToOrderRequest to and from a JSON object. It handles the
 * order_product_id key itself and passes every other key to the mapper for its parent type,
 * AddGiftVoucherToOrderRequest. parse walks the object one key at a time and calls parseField for
 * each value. serialize writes order_product_id, then has the parent mapper write the inherited
 * fields into the same object, which is why it passes false for writeStartAndEnd.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateGiftVoucherToOrderRequest$$JsonObjectMapper extends JsonMapper<UpdateGiftVoucherToOrderRequest> {
    /**
     * Resolved once when this class loads and reused by every call, so inherited fields follow the
     * parent type's own mapping.
     */
    private static final JsonMapper<AddGiftVoucherToOrderRequest> parentObjectMapper = LoganSquare.mapperFor(AddGiftVoucherToOrderRequest.class);

    @Override
    public UpdateGiftVoucherToOrderRequest parse(JsonParser jsonParser) throws IOException {
        UpdateGiftVoucherToOrderRequest instance = new UpdateGiftVoucherToOrderRequest();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that isn't an object, such as a bare number or an array, is skipped whole and
        // yields null, not an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void serialize(UpdateGiftVoucherToOrderRequest object, JsonGenerator json, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            json.writeStartObject();
        }
        json.writeNumberField("order_product_id", object.getOrderProductId());
        parentObjectMapper.serialize(object, json, false);
        if (writeStartAndEnd) {
            json.writeEndObject();
        }
    }

    @Override
    public void parseField(UpdateGiftVoucherToOrderRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("order_product_id".equals(fieldName)) {
            instance.setOrderProductId(jsonParser.getValueAsLong());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }
}
