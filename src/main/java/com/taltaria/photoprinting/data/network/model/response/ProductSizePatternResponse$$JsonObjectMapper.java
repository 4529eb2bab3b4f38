/*
 * Reads and writes one pattern entry as a JSON object through Jackson's streaming parser and
 * generator, under LoganSquare. parse walks the object key by key and hands each value to
 * parseField, which sets one of four properties or passes the key on to the BaseResponse mapper.
 * serialize writes the four properties, then lets that same mapper add the inherited fields inside
 * the same braces.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductSizePatternResponse$$JsonObjectMapper extends JsonMapper<ProductSizePatternResponse> {
  /**
   * Shared by parseField and serialize, so inherited keys are read and written by the BaseResponse
   * mapper and not here.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public ProductSizePatternResponse parse(JsonParser jsonParser) throws IOException {
    ProductSizePatternResponse instance = new ProductSizePatternResponse();
    // A fresh parser has no current token yet, so one advance reaches the opening brace; a parser
    // handed over for a nested value already sits on it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null instead of an instance: a JSON null leaves
    // skipChildren nothing to skip, while an array is skipped whole so the caller's parser stays
    // aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, which parseField reads as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that nothing read, this skips to its end so the next
      // advance lands on a key; after a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductSizePatternResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pattern_id".equals(fieldName)) {
      instance.setPatternId(jsonParser.getValueAsLong());
    } else if ("image_filename".equals(fieldName)) {
      instance.setImageFilename(jsonParser.getValueAsString((String) null));
    } else if ("order".equals(fieldName)) {
      instance.setOrder(jsonParser.getValueAsInt());
    } else if ("thumb_filename".equals(fieldName)) {
      instance.setThumbFilename(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProductSizePatternResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("pattern_id", object.getPatternId());
    // String properties are left out when null, while pattern_id and order are always written, as
    // 0 when never set.
    if (object.getImageFilename() != null) {
      jsonGenerator.writeStringField("image_filename", object.getImageFilename());
    }
    jsonGenerator.writeNumberField("order", object.getOrder());
    if (object.getThumbFilename() != null) {
      jsonGenerator.writeStringField("thumb_filename", object.getThumbFilename());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
