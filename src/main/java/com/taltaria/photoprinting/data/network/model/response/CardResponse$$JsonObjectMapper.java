/*
 * Reads and writes card replies whose fields can sit at the top level or inside a "data" object of
 * the same type. The data key is parsed by a CardResponse mapper again, so a nested card gets the
 * same handling, including its own status fields. Other unknown keys fall to the base mapper.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CardResponse$$JsonObjectMapper extends JsonMapper<CardResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * A mapper for this same type, looked up once at class load and used for the nested data object.
   */
  private static final JsonMapper<CardResponse> CARD_RESPONSE_MAPPER = LoganSquare.mapperFor(CardResponse.class);

  @Override
  public CardResponse parse(JsonParser jsonParser) throws IOException {
    CardResponse instance = new CardResponse();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CardResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brand".equals(fieldName)) {
      instance.setBrand(jsonParser.getValueAsString((String) null));
    } else if ("data".equals(fieldName)) {
      // Recurses once for each level of nesting: {"data":{"id":"c1"}} gives an outer instance with
      // a null id whose data holds id c1.
      instance.setData(CARD_RESPONSE_MAPPER.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString((String) null));
    } else if ("last4".equals(fieldName)) {
      instance.setLast4(jsonParser.getValueAsString((String) null));
    } else if ("exp_month".equals(fieldName)) {
      // exp_month and exp_year are 0 when they are missing or not numeric.
      instance.setExpMonth(jsonParser.getValueAsInt());
    } else if ("exp_year".equals(fieldName)) {
      instance.setExpYear(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CardResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getBrand() != null) {
      jsonGenerator.writeStringField("brand", object.getBrand());
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      // True opens a fresh object for the nested card, while the base fields at the end go in with
      // false.
      CARD_RESPONSE_MAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getLast4() != null) {
      jsonGenerator.writeStringField("last4", object.getLast4());
    }
    // Written even when unset, as 0, unlike the string fields above.
    jsonGenerator.writeNumberField("exp_month", object.getExpMonth());
    jsonGenerator.writeNumberField("exp_year", object.getExpYear());
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
