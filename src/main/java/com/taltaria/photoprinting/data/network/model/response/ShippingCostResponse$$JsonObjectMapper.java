/*
 * Converts between JSON objects and ShippingCostResponse using Jackson's streaming parser and
 * generator. parse walks the fields of one object and hands each name to parseField. parseField
 * fills the matching setter, or passes any name it does not own to the BaseResponse mapper, so
 * inherited fields are read into the same instance. serialize writes this class's fields, then
 * asks the BaseResponse mapper to add its fields inside the same object. It passes false to that
 * mapper so only one pair of braces is written.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShippingCostResponse$$JsonObjectMapper extends JsonMapper<ShippingCostResponse> {
  /**
   * BaseResponse mapper, looked up once from LoganSquare and shared. Both parseField and serialize
   * forward to it for the fields declared on the parent class.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public ShippingCostResponse parse(JsonParser jsonParser) throws IOException {
    ShippingCostResponse instance = new ShippingCostResponse();
    // A parser that has not started has no current token, so it is advanced once. A parser already
    // on START_OBJECT, as when an enclosing mapper calls in, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and gives
    // null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name and steps onto its value, then lets parseField consume it.
    // skipChildren then jumps past any nested object or array the setter did not read, so the loop
    // resumes at the next field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ShippingCostResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Numeric reads coerce their input: a price sent as the string "12.5" becomes 12.5, while JSON
    // null or unparsable text becomes 0.0. String reads use a null default, so JSON null or a
    // nested value leaves the field null.
    if ("additional_product_price".equals(fieldName)) {
      instance.setAdditionalProductPrice(jsonParser.getValueAsDouble());
    } else if ("currency_code".equals(fieldName)) {
      instance.setCurrencyCode(jsonParser.getValueAsString((String) null));
    } else if ("description".equals(fieldName)) {
      instance.setShippingDescription(jsonParser.getValueAsString((String) null));
    } else if ("id".equals(fieldName)) {
      instance.setShippingCostId(jsonParser.getValueAsLong());
    } else if ("name".equals(fieldName)) {
      instance.setShippingName(jsonParser.getValueAsString((String) null));
    } else if ("price".equals(fieldName)) {
      instance.setPrice(jsonParser.getValueAsDouble());
    } else if ("region_id".equals(fieldName)) {
      instance.setRegionId(jsonParser.getValueAsLong());
    } else if ("region_name".equals(fieldName)) {
      instance.setRegionName(jsonParser.getValueAsString((String) null));
    } else {
      // Names not handled above go to the BaseResponse mapper, together with the same instance and
      // parser position.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ShippingCostResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so an unset value appears as 0 or 0.0. String fields
    // are written only when they are non-null and are left out otherwise.
    jsonGenerator.writeNumberField("additional_product_price", object.getAdditionalProductPrice());
    if (object.getCurrencyCode() != null) {
      jsonGenerator.writeStringField("currency_code", object.getCurrencyCode());
    }
    if (object.getShippingDescription() != null) {
      jsonGenerator.writeStringField("description", object.getShippingDescription());
    }
    jsonGenerator.writeNumberField("id", object.getShippingCostId());
    if (object.getShippingName() != null) {
      jsonGenerator.writeStringField("name", object.getShippingName());
    }
    jsonGenerator.writeNumberField("price", object.getPrice());
    jsonGenerator.writeNumberField("region_id", object.getRegionId());
    if (object.getRegionName() != null) {
      jsonGenerator.writeStringField("region_name", object.getRegionName());
    }

    // Parent fields go inside the object already opened above. false stops the parent mapper from
    // writing its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
