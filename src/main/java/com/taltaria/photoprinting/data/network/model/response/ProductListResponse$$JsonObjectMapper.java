/*
 * Reads and writes a ProductListResponse, whose only own key is a "data" array of full product
 * objects. parse loops over the keys of the top-level object. parseField builds the list by
 * running each array element through the ProductFullResponse mapper and sends every other key to
 * the BaseResponse mapper. serialize writes the array, then the BaseResponse keys.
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

public final class ProductListResponse$$JsonObjectMapper extends JsonMapper<ProductListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ProductFullResponse> PRODUCT_FULL_RESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductFullResponse.class);

  @Override
  public ProductListResponse parse(JsonParser jsonParser) throws IOException {
    ProductListResponse instance = new ProductListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null, not an empty response.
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
  public void parseField(ProductListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array produces a list. JSON null, a single object or a scalar under "data" sets
      // products to null, and parse then skips any object left unread.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ProductFullResponse> list = new ArrayList<ProductFullResponse>();
        // Each nextToken puts the parser on the first token of the next element, which is where
        // the element mapper starts. An empty array [] gives an empty list, not null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Whatever the element mapper returns is added unchanged, so a null result becomes a
          // null entry in the list.
          list.add(PRODUCT_FULL_RESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setProducts(list);
      } else {
        instance.setProducts(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProductListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ProductFullResponse> lista = object.getProducts();
    // A null list leaves "data" out altogether, while an empty list writes "data":[].
    if (lista != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (ProductFullResponse productFullResponse : lista) {
        // Null entries are dropped on output, so a list of three items with one null is written as
        // an array of two.
        if (productFullResponse != null) {
          // true here because each element is a complete object of its own inside the array.
          PRODUCT_FULL_RESPONSE__JSONOBJECTMAPPER.serialize(productFullResponse, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
