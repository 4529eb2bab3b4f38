/*
 * Reads and writes ProductSizePatternListResponse objects, which hold two arrays of size patterns
 * under "portrait" and "landscape". parse walks the keys of the top-level object and passes each
 * one to parseField. parseField builds either list from its array elements with the
 * ProductSizePatternResponse mapper and forwards other keys to the BaseResponse mapper. serialize
 * writes landscape first, then portrait, then the BaseResponse keys, all inside one object.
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

public final class ProductSizePatternListResponse$$JsonObjectMapper extends JsonMapper<ProductSizePatternListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ProductSizePatternResponse> PRODUCT_SIZE_PATTERN_RESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductSizePatternResponse.class);

  @Override
  public ProductSizePatternListResponse parse(JsonParser jsonParser) throws IOException {
    ProductSizePatternListResponse instance = new ProductSizePatternListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null, not a response with empty lists.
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
  public void parseField(ProductSizePatternListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("landscape".equals(fieldName)) {
      // A JSON array becomes a fresh list that replaces the empty default. Any other value, such
      // as null, sets the field to null, which the getter then reports as an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ProductSizePatternResponse> list = new ArrayList<ProductSizePatternResponse>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the pattern mapper with the parser on its first token, and
          // the result is added even when it is null.
          list.add(PRODUCT_SIZE_PATTERN_RESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setLandscape(list);
      } else {
        instance.setLandscape(null);
      }
    } else if ("portrait".equals(fieldName)) {
      // Handled the same way as landscape; the two keys can arrive in either order.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ProductSizePatternResponse> list = new ArrayList<ProductSizePatternResponse>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(PRODUCT_SIZE_PATTERN_RESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setPortrait(list);
      } else {
        instance.setPortrait(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProductSizePatternListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // getLandscape never returns null because it substitutes an empty list, so this check always
    // passes. As a result "landscape" is always written, as "landscape":[] when the field is null.
    List<ProductSizePatternResponse> lista = object.getLandscape();
    if (lista != null) {
      jsonGenerator.writeFieldName("landscape");
      jsonGenerator.writeStartArray();
      for (ProductSizePatternResponse productSizePatternResponse : lista) {
        // Null entries are skipped, so a parsed list that holds nulls is written shorter than it
        // was read.
        if (productSizePatternResponse != null) {
          PRODUCT_SIZE_PATTERN_RESPONSE__JSONOBJECTMAPPER.serialize(productSizePatternResponse, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The same applies to portrait: it is always written, as [] when the field is null or empty.
    List<ProductSizePatternResponse> lista2 = object.getPortrait();
    if (lista2 != null) {
      jsonGenerator.writeFieldName("portrait");
      jsonGenerator.writeStartArray();
      for (ProductSizePatternResponse productSizePatternResponse : lista2) {
        if (productSizePatternResponse != null) {
          PRODUCT_SIZE_PATTERN_RESPONSE__JSONOBJECTMAPPER.serialize(productSizePatternResponse, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false places the BaseResponse keys in this object instead of a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
