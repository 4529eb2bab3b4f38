/*
 * Reads and writes an order list response. The data array becomes a list of OrderResponse, each
 * parsed and written by that type's own mapper, and every other key is passed to the BaseResponse
 * mapper. Serialization writes data first and then the parent's fields inside the same object.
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

public final class OrderListResponse$$JsonObjectMapper extends JsonMapper<OrderListResponse> {
  /**
   * Looked up once through LoganSquare and shared by all instances; it handles the fields
   * OrderListResponse inherits from BaseResponse.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<OrderResponse> ORDER_RESPONSE_MAPPER = LoganSquare.mapperFor(OrderResponse.class);

  @Override
  public OrderListResponse parse(JsonParser jsonParser) throws IOException {
    OrderListResponse instance = new OrderListResponse();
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
  public void parseField(OrderListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A data value that is not an array, such as null or an object, sets orders to null rather
      // than empty; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OrderResponse> collection1 = new ArrayList<OrderResponse>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The order mapper starts on the element's own token; a JSON null element comes back as
          // a null entry, because parse returns null for anything that is not an object.
          collection1.add(ORDER_RESPONSE_MAPPER.parse(jsonParser));
        }
        instance.setOrders(collection1);
      } else {
        instance.setOrders(null);
      }
    } else {
      // Keys other than data are not dropped here but handed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OrderListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<OrderResponse> lslist = object.getOrders();
    if (lslist != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      // Null entries are left out on output, so a list read from [null, {...}] is written back as
      // a one-element array.
      for (OrderResponse element : lslist) {
        if (element != null) {
          ORDER_RESPONSE_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false stops the parent from opening or closing its own object, so its fields land
    // inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
