/*
 * Converts a product size between JSON and ProductSizeResponse using Jackson streaming calls under
 * LoganSquare. parse loops over the object's keys and sends each value to parseField. parseField
 * maps scalar keys straight onto setters, delegates patterns and each price element to their own
 * mappers, walks shipping_cost as an object of objects of arrays, and hands unknown keys to the
 * BaseResponse mapper. serialize writes the fields in a fixed order and then appends the inherited
 * fields inside the same braces. The four static mappers are looked up once and used for both
 * directions.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductSizeResponse$$JsonObjectMapper extends JsonMapper<ProductSizeResponse> {
  /**
   * Receives every key parseField does not recognise, and in serialize writes the inherited fields
   * last.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ShippingCostResponse> shippingCostResponseMapper = LoganSquare.mapperFor(ShippingCostResponse.class);
  private static final JsonMapper<ProductSizePatternListResponse> productSizePatternListResponseMapper = LoganSquare.mapperFor(ProductSizePatternListResponse.class);
  private static final JsonMapper<ProductPriceResponse> productPriceResponseMapper = LoganSquare.mapperFor(ProductPriceResponse.class);

  @Override
  public ProductSizeResponse parse(JsonParser jsonParser) throws IOException {
    ProductSizeResponse instance = new ProductSizeResponse();
    // A fresh parser has no current token, so one advance reaches the opening brace; a parser
    // passed in for a nested value is already on it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object yields null; skipChildren jumps over an array so the caller's parser
    // resumes after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value so parseField always starts on the value's first token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop on key boundaries: if price arrives as an object, parseField stores null
      // and leaves the parser on START_OBJECT, and this call skips the object so the next advance
      // reaches the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductSizeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("border_bottom".equals(fieldName)) {
      instance.setBorderBottom(jsonParser.getValueAsInt());
    } else if ("border_colour".equals(fieldName)) {
      instance.setBorderColour(jsonParser.getValueAsString((String) null));
    } else if ("border_left".equals(fieldName)) {
      instance.setBorderLeft(jsonParser.getValueAsInt());
    } else if ("border_right".equals(fieldName)) {
      instance.setBorderRight(jsonParser.getValueAsInt());
    } else if ("border_top".equals(fieldName)) {
      instance.setBorderTop(jsonParser.getValueAsInt());
    } else if ("frame_depth".equals(fieldName)) {
      instance.setFrameDepth(jsonParser.getValueAsInt());
    } else if ("frame_height".equals(fieldName)) {
      instance.setFrameHeight(jsonParser.getValueAsInt());
    } else if ("frame_thickness".equals(fieldName)) {
      instance.setFrameThickness(jsonParser.getValueAsInt());
    } else if ("frame_width".equals(fieldName)) {
      instance.setFrameWidth(jsonParser.getValueAsInt());
    } else if ("height".equals(fieldName)) {
      // The parsed double is narrowed to float, as for width, while min_height and min_width keep
      // double precision; 0.1 becomes the nearest float.
      instance.setHeight((float) jsonParser.getValueAsDouble());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    } else if ("image_bleed".equals(fieldName)) {
      instance.setImageBleed(jsonParser.getValueAsInt());
    } else if ("is_low_quality".equals(fieldName)) {
      // JSON true, a nonzero integer such as 1, or the string "true" give true; other values,
      // including null, give false.
      instance.setLowQuality(jsonParser.getValueAsBoolean());
    } else if ("min_dpi".equals(fieldName)) {
      instance.setMinDpi(jsonParser.getValueAsInt());
    } else if ("min_height".equals(fieldName)) {
      instance.setMinHeight(jsonParser.getValueAsDouble());
    } else if ("min_set".equals(fieldName)) {
      instance.setMinSet(jsonParser.getValueAsInt());
    } else if ("min_width".equals(fieldName)) {
      instance.setMinWidth(jsonParser.getValueAsDouble());
    } else if ("mount_bleed".equals(fieldName)) {
      instance.setMountBleed(jsonParser.getValueAsInt());
    } else if ("mount_height".equals(fieldName)) {
      instance.setMountHeight(jsonParser.getValueAsInt());
    } else if ("mount_width".equals(fieldName)) {
      instance.setMountWidth(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("patterns".equals(fieldName)) {
      instance.setPatterns(productSizePatternListResponseMapper.parse(jsonParser));
    } else if ("price".equals(fieldName)) {
      // Only an array is read; any other value, such as null or an object, stores null prices,
      // which getPrices then reports as an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProductPriceResponse> prices = new ArrayList<ProductPriceResponse>();
        // Each step moves to the next element's first token and lets the price mapper read it; the
        // loop ends on the closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          prices.add(productPriceResponseMapper.parse(jsonParser));
        }
        instance.setPrices(prices);
      } else {
        instance.setPrices((List<ProductPriceResponse>) null);
      }
    } else if ("shipping_cost".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        // Builds the two-level map: for {"A": {"x": [c1, c2], "y": null}} the result maps A to a
        // map in which x holds two parsed costs and y holds null.
        HashMap<String, Map<String, List<ShippingCostResponse>>> shippingCosts = new HashMap<String, Map<String, List<ShippingCostResponse>>>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // On a FIELD_NAME token getText returns the key itself.
          String key = jsonParser.getText();
          jsonParser.nextToken();
          // A JSON null at the outer level keeps the key with a null value rather than dropping
          // it.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            shippingCosts.put(key, null);
          } else if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            HashMap<String, List<ShippingCostResponse>> innerMap = new HashMap<String, List<ShippingCostResponse>>();
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
              String innerKey = jsonParser.getText();
              jsonParser.nextToken();
              if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                innerMap.put(innerKey, null);
              } else if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ShippingCostResponse> costs = new ArrayList<ShippingCostResponse>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                  costs.add(shippingCostResponseMapper.parse(jsonParser));
                }
                innerMap.put(innerKey, costs);
              } else {
                innerMap.put(innerKey, null);
              }
            }
            shippingCosts.put(key, innerMap);
          } else {
            // A scalar outer value is likewise kept as a key with a null value.
            shippingCosts.put(key, null);
          }
        }
        instance.setShippingCosts(shippingCosts);
      } else {
        // A value that is not an object, including JSON null, stores null, which getShippingCosts
        // reports as an empty map.
        instance.setShippingCosts((Map<String, Map<String, List<ShippingCostResponse>>>) null);
      }
    } else if ("sku".equals(fieldName)) {
      instance.setSku(jsonParser.getValueAsString((String) null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth((float) jsonParser.getValueAsDouble());
    } else if ("wrap_depth".equals(fieldName)) {
      instance.setWrapDepth(jsonParser.getValueAsInt());
    } else {
      // Keys not listed above go to the BaseResponse mapper; whatever it leaves unread is skipped
      // by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProductSizeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so an instance built without them serializes zeros and
    // false; string and object fields are written only when non-null.
    jsonGenerator.writeNumberField("border_bottom", object.getBorderBottom());
    if (object.getBorderColour() != null) {
      jsonGenerator.writeStringField("border_colour", object.getBorderColour());
    }
    jsonGenerator.writeNumberField("border_left", object.getBorderLeft());
    jsonGenerator.writeNumberField("border_right", object.getBorderRight());
    jsonGenerator.writeNumberField("border_top", object.getBorderTop());
    jsonGenerator.writeNumberField("frame_depth", object.getFrameDepth());
    jsonGenerator.writeNumberField("frame_height", object.getFrameHeight());
    jsonGenerator.writeNumberField("frame_thickness", object.getFrameThickness());
    jsonGenerator.writeNumberField("frame_width", object.getFrameWidth());
    // Emitted as the stored float, so a value narrowed during parse is written as that float and
    // not as the original text.
    jsonGenerator.writeNumberField("height", object.getHeight());
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("image_bleed", object.getImageBleed());
    jsonGenerator.writeBooleanField("is_low_quality", object.isLowQuality());
    jsonGenerator.writeNumberField("min_dpi", object.getMinDpi());
    jsonGenerator.writeNumberField("min_height", object.getMinHeight());
    jsonGenerator.writeNumberField("min_set", object.getMinSet());
    jsonGenerator.writeNumberField("min_width", object.getMinWidth());
    jsonGenerator.writeNumberField("mount_bleed", object.getMountBleed());
    jsonGenerator.writeNumberField("mount_height", object.getMountHeight());
    jsonGenerator.writeNumberField("mount_width", object.getMountWidth());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPatterns() != null) {
      jsonGenerator.writeFieldName("patterns");
      // true makes the pattern mapper write its own braces, since only the field name was written
      // here.
      productSizePatternListResponseMapper.serialize(object.getPatterns(), jsonGenerator, true);
    }
    // getPrices never returns null, so price is always emitted, as [] when the stored list is null
    // or empty.
    List<ProductPriceResponse> prices = object.getPrices();
    if (prices != null) {
      jsonGenerator.writeFieldName("price");
      jsonGenerator.writeStartArray();
      for (ProductPriceResponse price : prices) {
        // Null elements are dropped from the output, so a list of three with one null writes two
        // objects.
        if (price != null) {
          productPriceResponseMapper.serialize(price, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // getShippingCosts never returns null either, so shipping_cost always appears, as {} when
    // nothing is stored.
    Map<String, Map<String, List<ShippingCostResponse>>> shippingCosts = object.getShippingCosts();
    if (shippingCosts != null) {
      jsonGenerator.writeFieldName("shipping_cost");
      jsonGenerator.writeStartObject();
      for (Map.Entry<String, Map<String, List<ShippingCostResponse>>> entry : shippingCosts.entrySet()) {
        // Each outer key becomes a field whose value is an object of inner keys, each mapped to an
        // array of cost objects.
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() != null) {
          Map<String, List<ShippingCostResponse>> innerMap = entry.getValue();
          if (innerMap != null) {
            jsonGenerator.writeStartObject();
            for (Map.Entry<String, List<ShippingCostResponse>> innerEntry : innerMap.entrySet()) {
              jsonGenerator.writeFieldName(innerEntry.getKey().toString());
              if (innerEntry.getValue() != null) {
                List<ShippingCostResponse> costs = innerEntry.getValue();
                if (costs != null) {
                  jsonGenerator.writeStartArray();
                  for (ShippingCostResponse cost : costs) {
                    // Null costs inside a list are left out of the array.
                    if (cost != null) {
                      shippingCostResponseMapper.serialize(cost, jsonGenerator, true);
                    }
                  }
                  jsonGenerator.writeEndArray();
                }
              }
            }
            jsonGenerator.writeEndObject();
          }
        }
      }
      jsonGenerator.writeEndObject();
    }
    if (object.getSku() != null) {
      jsonGenerator.writeStringField("sku", object.getSku());
    }
    jsonGenerator.writeNumberField("width", object.getWidth());
    jsonGenerator.writeNumberField("wrap_depth", object.getWrapDepth());
    // false makes the BaseResponse mapper write its fields into this object after wrap_depth,
    // without braces of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // The object is closed only when this call opened it, so a caller that passed false keeps
    // control of the braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
