/*
 * Reads and writes UpdateItemInOrderRequest as a JSON object. order_product_id is handled here as
 * a long, and all other keys go to the AddItemToOrderRequest mapper, which reads and writes the
 * inherited fields. parse is the entry point: it advances to the opening brace, then feeds each
 * key and its value to parseField until the closing brace.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateItemInOrderRequest$$JsonObjectMapper extends JsonMapper<UpdateItemInOrderRequest> {
    private static final JsonMapper<AddItemToOrderRequest> parentObjectMapper = LoganSquare.mapperFor(AddItemToOrderRequest.class);

    @Override
    public UpdateItemInOrderRequest parse(JsonParser jsonParser) throws IOException {
        UpdateItemInOrderRequest instance = new UpdateItemInOrderRequest();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips an object or array value that parseField did not consume, so the next
            // nextToken lands on a key; after a scalar it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void serialize(UpdateItemInOrderRequest object, JsonGenerator json, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            json.writeStartObject();
        }
        json.writeNumberField("order_product_id", object.getOrderProductId());
        // Passing false stops the parent from opening a second object, so its keys follow
        // order_product_id inside this one.
        parentObjectMapper.serialize(object, json, false);
        if (writeStartAndEnd) {
            json.writeEndObject();
        }
    }

    @Override
    public void parseField(UpdateItemInOrderRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("order_product_id".equals(fieldName)) {
            instance.setOrderProductId(jsonParser.getValueAsLong());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }
}
