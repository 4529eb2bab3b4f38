/*
 * Converts ProductPriceResponse to and from JSON. parse walks the top-level object and passes each
 * key to parseField. parseField fills the two currency strings and the two prices and forwards
 * every other key to the BaseResponse mapper. serialize writes whichever of the four values are
 * set, then adds the BaseResponse keys to the same object.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductPriceResponse$$JsonObjectMapper extends JsonMapper<ProductPriceResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public ProductPriceResponse parse(JsonParser jsonParser) throws IOException {
    ProductPriceResponse instance = new ProductPriceResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null instead of an empty response.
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
  public void parseField(ProductPriceResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currency_code".equals(fieldName)) {
      instance.setCurrencyCode(jsonParser.getValueAsString((String) null));
    } else if ("currency_glyph".equals(fieldName)) {
      instance.setCurrencyGlyph(jsonParser.getValueAsString((String) null));
    } else if ("extra_print_price".equals(fieldName)) {
      // Checking for VALUE_NULL first keeps a JSON null as a null Double. getValueAsDouble on its
      // own would return 0.0 and turn a null extra print price into zero.
      instance.setExtraPrintPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("price".equals(fieldName)) {
      // Same rule as the key above: "price":null stays null, while "price":12.5 becomes the Double
      // 12.5.
      instance.setPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProductPriceResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCurrencyCode() != null) {
      jsonGenerator.writeStringField("currency_code", object.getCurrencyCode());
    }
    if (object.getCurrencyGlyph() != null) {
      jsonGenerator.writeStringField("currency_glyph", object.getCurrencyGlyph());
    }
    // The value is unboxed only after the null check, because doubleValue on a null Double would
    // throw NullPointerException. Unset prices are left out of the output.
    if (object.getExtraPrintPrice() != null) {
      jsonGenerator.writeNumberField("extra_print_price", object.getExtraPrintPrice().doubleValue());
    }
    if (object.getPrice() != null) {
      jsonGenerator.writeNumberField("price", object.getPrice().doubleValue());
    }
    // false writes the BaseResponse keys into this object without a second pair of braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
