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

/**
 * Mapper for ProductSizeResponse; nested prices, shipping costs and patterns are handed to their
 * own mappers, and unknown keys go to the BaseResponse mapper.
 */
public final class ProductSizeResponse$$JsonObjectMapper extends JsonMapper<ProductSizeResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ShippingCostResponse> shippingCostResponseMapper = LoganSquare.mapperFor(ShippingCostResponse.class);
  private static final JsonMapper<ProductSizePatternListResponse> productSizePatternListResponseMapper = LoganSquare.mapperFor(ProductSizePatternListResponse.class);
  private static final JsonMapper<ProductPriceResponse> productPriceResponseMapper = LoganSquare.mapperFor(ProductPriceResponse.class);

  @Override
  public ProductSizeResponse parse(JsonParser jsonParser) throws IOException {
    ProductSizeResponse instance = new ProductSizeResponse();
    // Advances a fresh parser onto its first token before the object check.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value, such as null, is skipped and parse returns null.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField left unread so the loop resumes at the next field name.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ProductSizeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("border_bottom".equals(fieldName)) {
      instance.setBorderBottom(jsonParser.m());
    } else if ("border_colour".equals(fieldName)) {
      instance.setBorderColour(jsonParser.a((String) null));
    } else if ("border_left".equals(fieldName)) {
      instance.setBorderLeft(jsonParser.m());
    } else if ("border_right".equals(fieldName)) {
      instance.setBorderRight(jsonParser.m());
    } else if ("border_top".equals(fieldName)) {
      instance.setBorderTop(jsonParser.m());
    } else if ("frame_depth".equals(fieldName)) {
      instance.setFrameDepth(jsonParser.m());
    } else if ("frame_height".equals(fieldName)) {
      instance.setFrameHeight(jsonParser.m());
    } else if ("frame_thickness".equals(fieldName)) {
      instance.setFrameThickness(jsonParser.m());
    } else if ("frame_width".equals(fieldName)) {
      instance.setFrameWidth(jsonParser.m());
    } else if ("height".equals(fieldName)) {
      instance.setHeight((float) jsonParser.o());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.n());
    } else if ("image_bleed".equals(fieldName)) {
      instance.setImageBleed(jsonParser.m());
    } else if ("is_low_quality".equals(fieldName)) {
      instance.setLowQuality(jsonParser.p());
    } else if ("min_dpi".equals(fieldName)) {
      instance.setMinDpi(jsonParser.m());
    } else if ("min_height".equals(fieldName)) {
      instance.setMinHeight(jsonParser.o());
    } else if ("min_set".equals(fieldName)) {
      instance.setMinSet(jsonParser.m());
    } else if ("min_width".equals(fieldName)) {
      instance.setMinWidth(jsonParser.o());
    } else if ("mount_bleed".equals(fieldName)) {
      instance.setMountBleed(jsonParser.m());
    } else if ("mount_height".equals(fieldName)) {
      instance.setMountHeight(jsonParser.m());
    } else if ("mount_width".equals(fieldName)) {
      instance.setMountWidth(jsonParser.m());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    } else if ("patterns".equals(fieldName)) {
      // The pattern list mapper returns null for a non-object value, which is stored as is.
      instance.setPatterns(productSizePatternListResponseMapper.parse(jsonParser));
    } else if ("price".equals(fieldName)) {
      // Only an array is read as prices; any other value, including null, sets the field to null,
      // which getPrices then hides behind an empty list.
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<ProductPriceResponse> prices = new ArrayList<ProductPriceResponse>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          // Each element is parsed by the price mapper, so a null element is added as null.
          prices.add(productPriceResponseMapper.parse(jsonParser));
        }
        instance.setPrices(prices);
      } else {
        instance.setPrices((List<ProductPriceResponse>) null);
      }
    } else if ("shipping_cost".equals(fieldName)) {
      // A non-object value sets shippingCosts to null; getShippingCosts later returns an empty map
      // for it.
      if (jsonParser.c() == JsonToken.START_OBJECT) {
        HashMap<String, Map<String, List<ShippingCostResponse>>> shippingCosts = new HashMap<String, Map<String, List<ShippingCostResponse>>>();
        while (jsonParser.a() != JsonToken.END_OBJECT) {
          // Outer key; a repeated key replaces the earlier entry in the HashMap.
          String key = jsonParser.f();
          jsonParser.a();
          // A null or non-object outer value is stored as a null entry, keeping the key present.
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            shippingCosts.put(key, null);
          } else if (jsonParser.c() == JsonToken.START_OBJECT) {
            HashMap<String, List<ShippingCostResponse>> innerMap = new HashMap<String, List<ShippingCostResponse>>();
            while (jsonParser.a() != JsonToken.END_OBJECT) {
              String innerKey = jsonParser.f();
              jsonParser.a();
              // Inner values that are null or not arrays are stored as null under their key.
              if (jsonParser.c() == JsonToken.VALUE_NULL) {
                innerMap.put(innerKey, null);
              } else if (jsonParser.c() == JsonToken.START_ARRAY) {
                ArrayList<ShippingCostResponse> costs = new ArrayList<ShippingCostResponse>();
                while (jsonParser.a() != JsonToken.END_ARRAY) {
                  // Each array element goes to the cost mapper, which may return null for
                  // non-object elements.
                  costs.add(shippingCostResponseMapper.parse(jsonParser));
                }
                innerMap.put(innerKey, costs);
              } else {
                innerMap.put(innerKey, null);
              }
            }
            shippingCosts.put(key, innerMap);
          } else {
            shippingCosts.put(key, null);
          }
        }
        instance.setShippingCosts(shippingCosts);
      } else {
        instance.setShippingCosts((Map<String, Map<String, List<ShippingCostResponse>>>) null);
      }
    } else if ("sku".equals(fieldName)) {
      instance.setSku(jsonParser.a((String) null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth((float) jsonParser.o());
    } else if ("wrap_depth".equals(fieldName)) {
      instance.setWrapDepth(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProductSizeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Primitive fields are always written, as 0 or false when unset; string and nested fields are
    // left out when null.
    jsonGenerator.a("border_bottom", object.getBorderBottom());
    if (object.getBorderColour() != null) {
      jsonGenerator.a("border_colour", object.getBorderColour());
    }
    jsonGenerator.a("border_left", object.getBorderLeft());
    jsonGenerator.a("border_right", object.getBorderRight());
    jsonGenerator.a("border_top", object.getBorderTop());
    jsonGenerator.a("frame_depth", object.getFrameDepth());
    jsonGenerator.a("frame_height", object.getFrameHeight());
    jsonGenerator.a("frame_thickness", object.getFrameThickness());
    jsonGenerator.a("frame_width", object.getFrameWidth());
    jsonGenerator.a("height", object.getHeight());
    jsonGenerator.a("id", object.getId());
    jsonGenerator.a("image_bleed", object.getImageBleed());
    jsonGenerator.a("is_low_quality", object.isLowQuality());
    jsonGenerator.a("min_dpi", object.getMinDpi());
    jsonGenerator.a("min_height", object.getMinHeight());
    jsonGenerator.a("min_set", object.getMinSet());
    jsonGenerator.a("min_width", object.getMinWidth());
    jsonGenerator.a("mount_bleed", object.getMountBleed());
    jsonGenerator.a("mount_height", object.getMountHeight());
    jsonGenerator.a("mount_width", object.getMountWidth());
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (object.getPatterns() != null) {
      jsonGenerator.a("patterns");
      productSizePatternListResponseMapper.serialize(object.getPatterns(), jsonGenerator, true);
    }
    // getPrices never returns null, so "price" is always written, as [] when empty.
    List<ProductPriceResponse> prices = object.getPrices();
    if (prices != null) {
      jsonGenerator.a("price");
      jsonGenerator.a();
      for (ProductPriceResponse price : prices) {
        if (price != null) {
          // Null elements are dropped on output, so a list parsed with nulls writes back shorter.
          productPriceResponseMapper.serialize(price, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // getShippingCosts never returns null, so "shipping_cost" is always written, at least as {}.
    Map<String, Map<String, List<ShippingCostResponse>>> shippingCosts = object.getShippingCosts();
    if (shippingCosts != null) {
      jsonGenerator.a("shipping_cost");
      jsonGenerator.c();
      for (Map.Entry<String, Map<String, List<ShippingCostResponse>>> entry : shippingCosts.entrySet()) {
        // Key is written before the null check, so a null inner map leaves a field name with no
        // value; toString throws on a null key.
        jsonGenerator.a(entry.getKey().toString());
        if (entry.getValue() != null) {
          Map<String, List<ShippingCostResponse>> innerMap = entry.getValue();
          if (innerMap != null) {
            jsonGenerator.c();
            for (Map.Entry<String, List<ShippingCostResponse>> innerEntry : innerMap.entrySet()) {
              // Same order for inner entries: the key is written even when its list is null.
              jsonGenerator.a(innerEntry.getKey().toString());
              if (innerEntry.getValue() != null) {
                List<ShippingCostResponse> costs = innerEntry.getValue();
                if (costs != null) {
                  jsonGenerator.a();
                  for (ShippingCostResponse cost : costs) {
                    if (cost != null) {
                      shippingCostResponseMapper.serialize(cost, jsonGenerator, true);
                    }
                  }
                  jsonGenerator.b();
                }
              }
            }
            jsonGenerator.d();
          }
        }
      }
      jsonGenerator.d();
    }
    if (object.getSku() != null) {
      jsonGenerator.a("sku", object.getSku());
    }
    jsonGenerator.a("width", object.getWidth());
    jsonGenerator.a("wrap_depth", object.getWrapDepth());
    // Parent fields are written into this object, so writeStartAndEnd is false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
