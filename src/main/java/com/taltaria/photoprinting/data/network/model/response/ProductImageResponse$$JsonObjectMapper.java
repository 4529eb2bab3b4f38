/*
 * Converts ProductImageResponse objects to and from JSON with a Jackson streaming parser and
 * generator. parse walks the top-level object and hands each key to parseField. parseField fills
 * the five image keys and passes any other key to the mapper for BaseResponse. serialize writes
 * the same keys, then lets that mapper add its own keys into the same object.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.taltaria.photoprinting.data.network.model.converter.ProductImageTypeConverter;

import java.io.IOException;

public final class ProductImageResponse$$JsonObjectMapper extends JsonMapper<ProductImageResponse> {
  /**
   * Used by both parseField and serialize, so keys that belong to BaseResponse are read and
   * written by its own mapper rather than here.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * A single converter instance serves both reading and writing of the "type" key.
   */
  protected static final ProductImageTypeConverter PRODUCT_IMAGE_TYPE_CONVERTER = new ProductImageTypeConverter();

  @Override
  public ProductImageResponse parse(JsonParser jsonParser) throws IOException {
    ProductImageResponse instance = new ProductImageResponse();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, yields null. skipChildren
    // moves past an array or object so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, which is where parseField expects the parser to stand.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value is an object or array that parseField did not consume, this jumps to its end
      // so the next nextToken lands on the following key. On a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductImageResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alt_text".equals(fieldName)) {
      // A null default leaves the field null when the JSON value is null or is an object or array.
      instance.setAltText(jsonParser.getValueAsString((String) null));
    } else if ("link".equals(fieldName)) {
      instance.setLink(jsonParser.getValueAsString((String) null));
    } else if ("order".equals(fieldName)) {
      // order is an int, so JSON null or a value that cannot be read as a number gives 0.
      instance.setOrder(jsonParser.getValueAsInt());
    } else if ("type".equals(fieldName)) {
      instance.setImageType(PRODUCT_IMAGE_TYPE_CONVERTER.parse(jsonParser));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProductImageResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out of the output, not written as JSON null. order is always written,
    // so an image with no order set goes out as "order":0.
    if (object.getAltText() != null) {
      jsonGenerator.writeStringField("alt_text", object.getAltText());
    }
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    jsonGenerator.writeNumberField("order", object.getOrder());
    // There is no null check here. With true as the third argument the converter writes the "type"
    // key name itself, so how a null type is handled is up to the converter.
    PRODUCT_IMAGE_TYPE_CONVERTER.serialize(object.getImageType(), "type", true, jsonGenerator);
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    // false stops the parent mapper from opening a second object, so the BaseResponse keys land
    // inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
