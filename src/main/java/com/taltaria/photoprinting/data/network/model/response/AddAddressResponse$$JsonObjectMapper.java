/*
 * Reads and writes the JSON of an add-address reply. The "data" object goes to the nested Data
 * mapper, and any other key falls through to the base mapper, which picks up status_code and
 * error_message. Writing puts data first, then the base fields inside the same object, so both
 * levels share one set of braces.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddAddressResponse$$JsonObjectMapper extends JsonMapper<AddAddressResponse> {
  /**
   * Both mappers are looked up once, when the class loads, and reused for every call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AddAddressResponse.Data> ADD_ADDRESS_DATA_MAPPER = LoganSquare.mapperFor(AddAddressResponse.Data.class);

  @Override
  public AddAddressResponse parse(JsonParser jsonParser) throws IOException {
    AddAddressResponse instance = new AddAddressResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object at the top, such as JSON null or an array, is skipped and gives null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField left unread, so an unknown key with a
      // structured value cannot throw the loop off; after a value was read in full this does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddAddressResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.setData(ADD_ADDRESS_DATA_MAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddAddressResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      ADD_ADDRESS_DATA_MAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // False makes the base fields go into this same object instead of opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
