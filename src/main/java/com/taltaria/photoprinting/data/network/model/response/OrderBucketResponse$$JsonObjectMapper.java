/*
 * Reads and writes the JSON form of OrderBucketResponse. This mapper handles the "data" key itself
 * and hands every other key to the BaseResponse mapper, so the parent's fields and "data" share
 * one JSON object. Parsing walks the object key by key through parseField. The nested "data"
 * object is built by the Data mapper, which in turn uses the Currency, discount and product
 * mappers.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderBucketResponse$$JsonObjectMapper extends JsonMapper<OrderBucketResponse> {
  /**
   * Fetched once when the class is initialised; parseField and serialize pass every inherited key
   * through it.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<OrderBucketResponse.Data> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderBucketResponse.Data.class);

  @Override
  public OrderBucketResponse parse(JsonParser jsonParser) throws IOException {
    OrderBucketResponse instance = new OrderBucketResponse();
    // A fresh parser has no current token yet, so it is moved to the first one; when parse is
    // called for a nested value, the parser already sits on that value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, is skipped whole and yields null, and
    // the instance created above is dropped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField left unread, such as an object under a key neither mapper knows;
      // after a fully read nested object the parser sits on END_OBJECT and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderBucketResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.setData(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OrderBucketResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // False makes the parent write its fields into the object already opened here, after "data",
    // instead of opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
