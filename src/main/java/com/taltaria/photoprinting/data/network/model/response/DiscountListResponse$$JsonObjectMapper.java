/*
 * Translates between a JSON object whose "data" array lists discount objects and a
 * DiscountListResponse. parse reads member after member until the closing brace, handing each one
 * to parseField, which builds a new ArrayList element by element through the shared discount
 * mapper. serialize mirrors this, writing "data" as an array with one object per non-null list
 * entry.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DiscountListResponse$$JsonObjectMapper extends JsonMapper<DiscountListResponse> {
  private static final JsonMapper<DiscountResponse> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_DISCOUNTRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(DiscountResponse.class);

  @Override
  public DiscountListResponse parse(JsonParser jsonParser) throws IOException {
    DiscountListResponse object = new DiscountListResponse();
    if (jsonParser.getCurrentToken() == null) {
      // Advances onto the first token when the parser is still positioned before the document. An
      // element inside an array already sits on its token.
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // Moves past any nested object or array that parseField left unread, keeping the loop
      // aligned on member names.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(DiscountListResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DiscountResponse> collection1 = new ArrayList<DiscountResponse>();
        while ((jsonParser.nextToken()) != JsonToken.END_ARRAY) {
          // A non-object entry such as 7 comes back from the element mapper as null and still
          // takes a slot in the list.
          DiscountResponse object1 = COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_DISCOUNTRESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(object1);
        }
        object.setDiscounts(collection1);
      } else {
        // Any "data" value other than an array, including null, sets the list to null.
        object.setDiscounts(null);
      }
    }
  }

  @Override
  public void serialize(DiscountListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<DiscountResponse> lslist = object.getDiscounts();
    // When the list is null, no "data" key is written, so {"data":null} parses to a null list and
    // serializes back as {}.
    if (lslist != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (DiscountResponse lsobject : lslist) {
        if (lsobject != null) {
          COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_DISCOUNTRESPONSE__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
