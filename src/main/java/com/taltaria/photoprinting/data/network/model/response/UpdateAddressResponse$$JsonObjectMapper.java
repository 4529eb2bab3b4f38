/*
 * Maps UpdateAddressResponse to and from JSON. "data" is a nested object handled by the Data
 * mapper, and every other key goes to the BaseResponse mapper. parse walks the outer object field
 * by field. parseField hands the parser, positioned on the nested START_OBJECT, to the Data
 * mapper, which reads through its END_OBJECT. serialize writes "data" only when it is set,
 * followed by the parent fields inside the same object.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateAddressResponse$$JsonObjectMapper extends JsonMapper<UpdateAddressResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * Mapper for the nested Data object, looked up once and shared by parse and serialize.
   */
  private static final JsonMapper<UpdateAddressResponse.Data> dataMapper = LoganSquare.mapperFor(UpdateAddressResponse.Data.class);

  @Override
  public UpdateAddressResponse parse(JsonParser jsonParser) throws IOException {
    UpdateAddressResponse instance = new UpdateAddressResponse();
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
  public void parseField(UpdateAddressResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A JSON null or a non-object value makes the Data mapper return null, so addressData ends
      // up null.
      instance.setAddressData(dataMapper.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UpdateAddressResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAddressData() != null) {
      jsonGenerator.writeFieldName("data");
      // true here because the nested value needs its own braces, unlike the parent call below.
      dataMapper.serialize(object.getAddressData(), jsonGenerator, true);
    }

    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
