/*
 * Maps OrderBucketResponse.OrderProduct, one line of an order, to and from JSON. parse reads the
 * object key by key. parseField fills strings, booleans, ints, longs and the price double, builds
 * the two string lists element by element, and sends "recipient_address" and "shipping" to their
 * own mappers. serialize writes the keys in alphabetical order, always emitting booleans and
 * numbers and leaving out null strings, lists and nested objects. Lists are written without their
 * null elements, so a parse followed by a serialize can shorten them.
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

public final class OrderBucketResponse$OrderProduct$$JsonObjectMapper extends JsonMapper<OrderBucketResponse.OrderProduct> {
  /**
   * Nested mappers for the per-product Shipping and RecipientAddress objects, fetched once and
   * shared by all calls.
   */
  private static final JsonMapper<OrderBucketResponse.Shipping> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_SHIPPING__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderBucketResponse.Shipping.class);
  private static final JsonMapper<OrderBucketResponse.RecipientAddress> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_RECIPIENTADDRESS__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderBucketResponse.RecipientAddress.class);

  @Override
  public OrderBucketResponse.OrderProduct parse(JsonParser jsonParser) throws IOException {
    OrderBucketResponse.OrderProduct instance = new OrderBucketResponse.OrderProduct();
    // A top-level parse starts before the first token, so the parser is advanced; a parse of a
    // list element from the Data mapper already sits on that element.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null element or other non-object yields null, which the Data mapper then stores in
    // its list as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An array or object under a key not handled below is skipped to its end here, so the loop
      // resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderBucketResponse.OrderProduct instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Only a JSON array fills the list; the loop reads each element until END_ARRAY.
    if ("border_colours".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> borderColours = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through getValueAsString, so ["red", null, 3] is stored as ["red",
          // null, "3"].
          borderColours.add(jsonParser.getValueAsString((String) null));
        }
        instance.setBorderColours(borderColours);
      } else {
        // A value that is not an array, such as null or a string, leaves the list null rather than
        // empty.
        instance.setBorderColours((List<String>) null);
      }
    } else if ("border_patterns".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> borderPatterns = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          borderPatterns.add(jsonParser.getValueAsString((String) null));
        }
        instance.setBorderPatterns(borderPatterns);
      } else {
        instance.setBorderPatterns((List<String>) null);
      }
    } else if ("bundle".equals(fieldName)) {
      // getValueAsBoolean gives true for a true token, a non-zero integer or the string "true",
      // and false for anything else, including null.
      instance.setBundle(jsonParser.getValueAsBoolean());
    } else if ("finish".equals(fieldName)) {
      instance.setFinish(jsonParser.getValueAsString((String) null));
    } else if ("format".equals(fieldName)) {
      instance.setFormat(jsonParser.getValueAsString((String) null));
    } else if ("frame_colour".equals(fieldName)) {
      instance.setFrameColour(jsonParser.getValueAsString((String) null));
    } else if ("has_message_bottom".equals(fieldName)) {
      instance.setHasMessageBottom(jsonParser.getValueAsBoolean());
    } else if ("has_message_top".equals(fieldName)) {
      instance.setHasMessageTop(jsonParser.getValueAsBoolean());
    } else if ("images_count".equals(fieldName)) {
      // Counts are ints; a fractional value loses its fraction and non-numeric input gives 0.
      instance.setImagesCount(jsonParser.getValueAsInt());
    } else if ("media_app_id".equals(fieldName)) {
      instance.setMediaAppId(jsonParser.getValueAsString((String) null));
    } else if ("media_image_url".equals(fieldName)) {
      instance.setMediaImageUrl(jsonParser.getValueAsString((String) null));
    } else if ("message_bottom".equals(fieldName)) {
      instance.setMessageBottom(jsonParser.getValueAsString((String) null));
    } else if ("message_bottom_colour".equals(fieldName)) {
      instance.setMessageBottomColour(jsonParser.getValueAsString((String) null));
    } else if ("message_bottom_font".equals(fieldName)) {
      instance.setMessageBottomFont(jsonParser.getValueAsString((String) null));
    } else if ("message_top".equals(fieldName)) {
      instance.setMessageTop(jsonParser.getValueAsString((String) null));
    } else if ("message_top_colour".equals(fieldName)) {
      instance.setMessageTopColour(jsonParser.getValueAsString((String) null));
    } else if ("message_top_font".equals(fieldName)) {
      instance.setMessageTopFont(jsonParser.getValueAsString((String) null));
    } else if ("min_set".equals(fieldName)) {
      // Stored as text even when the JSON holds a number, so 3 becomes "3".
      instance.setMinSet(jsonParser.getValueAsString((String) null));
    } else if ("mount_colour".equals(fieldName)) {
      instance.setMountColour(jsonParser.getValueAsString((String) null));
    } else if ("mount_pattern".equals(fieldName)) {
      instance.setMountPattern(jsonParser.getValueAsString((String) null));
    } else if ("order_product_id".equals(fieldName)) {
      // Identifiers are read with getValueAsLong, so values above 2147483647 still fit; a missing
      // or unreadable id is 0.
      instance.setOrderProductId(jsonParser.getValueAsLong());
    } else if ("orientation".equals(fieldName)) {
      instance.setOrientation(jsonParser.getValueAsString((String) null));
    } else if ("price".equals(fieldName)) {
      // The price is a double taken from a number or a numeric string; null or other text gives
      // 0.0.
      instance.setPrice(jsonParser.getValueAsDouble());
    } else if ("prints_count".equals(fieldName)) {
      instance.setPrintsCount(jsonParser.getValueAsInt());
    } else if ("product_id".equals(fieldName)) {
      instance.setProductId(jsonParser.getValueAsLong());
    } else if ("product_name".equals(fieldName)) {
      instance.setProductName(jsonParser.getValueAsString((String) null));
    } else if ("product_size_height".equals(fieldName)) {
      // Width and height are ints, so 10.5 is stored as 10.
      instance.setProductSizeHeight(jsonParser.getValueAsInt());
    } else if ("product_size_id".equals(fieldName)) {
      instance.setProductSizeId(jsonParser.getValueAsLong());
    } else if ("product_size_sku".equals(fieldName)) {
      instance.setProductSizeSku(jsonParser.getValueAsString((String) null));
    } else if ("product_size_width".equals(fieldName)) {
      instance.setProductSizeWidth(jsonParser.getValueAsInt());
    } else if ("product_slug".equals(fieldName)) {
      instance.setProductSlug(jsonParser.getValueAsString((String) null));
    } else if ("product_type".equals(fieldName)) {
      instance.setProductType(jsonParser.getValueAsString((String) null));
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.getValueAsInt());
    } else if ("recipient_address".equals(fieldName)) {
      // The RecipientAddress mapper reads the nested object; a null or non-object value stores
      // null.
      instance.setRecipientAddress(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_RECIPIENTADDRESS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("recipient_name".equals(fieldName)) {
      instance.setRecipientName(jsonParser.getValueAsString((String) null));
    } else if ("shipping".equals(fieldName)) {
      // Here "shipping" is a nested object read by the Shipping mapper, unlike the numeric
      // "shipping" key on Data.
      instance.setShipping(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_SHIPPING__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("wrap_colour".equals(fieldName)) {
      instance.setWrapColour(jsonParser.getValueAsString((String) null));
    } else if ("wrap_image".equals(fieldName)) {
      instance.setWrapImage(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(OrderBucketResponse.OrderProduct object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> borderColours = object.getBorderColours();
    if (borderColours != null) {
      jsonGenerator.writeFieldName("border_colours");
      jsonGenerator.writeStartArray();
      for (String borderColour : borderColours) {
        // Null entries are dropped, so the list ["red", null, "3"] is written as ["red", "3"].
        if (borderColour != null) {
          jsonGenerator.writeString(borderColour);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<String> borderPatterns = object.getBorderPatterns();
    if (borderPatterns != null) {
      jsonGenerator.writeFieldName("border_patterns");
      jsonGenerator.writeStartArray();
      for (String borderPattern : borderPatterns) {
        if (borderPattern != null) {
          jsonGenerator.writeString(borderPattern);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Boolean keys are always written, so a missing "bundle" comes back as false.
    jsonGenerator.writeBooleanField("bundle", object.getBundle());
    if (object.getFinish() != null) {
      jsonGenerator.writeStringField("finish", object.getFinish());
    }
    if (object.getFormat() != null) {
      jsonGenerator.writeStringField("format", object.getFormat());
    }
    if (object.getFrameColour() != null) {
      jsonGenerator.writeStringField("frame_colour", object.getFrameColour());
    }
    // Both message flags are written even when no message text is present; the flags and the text
    // keys are independent.
    jsonGenerator.writeBooleanField("has_message_bottom", object.getHasMessageBottom());
    jsonGenerator.writeBooleanField("has_message_top", object.getHasMessageTop());
    jsonGenerator.writeNumberField("images_count", object.getImagesCount());
    if (object.getMediaAppId() != null) {
      jsonGenerator.writeStringField("media_app_id", object.getMediaAppId());
    }
    if (object.getMediaImageUrl() != null) {
      jsonGenerator.writeStringField("media_image_url", object.getMediaImageUrl());
    }
    if (object.getMessageBottom() != null) {
      jsonGenerator.writeStringField("message_bottom", object.getMessageBottom());
    }
    if (object.getMessageBottomColour() != null) {
      jsonGenerator.writeStringField("message_bottom_colour", object.getMessageBottomColour());
    }
    if (object.getMessageBottomFont() != null) {
      jsonGenerator.writeStringField("message_bottom_font", object.getMessageBottomFont());
    }
    if (object.getMessageTop() != null) {
      jsonGenerator.writeStringField("message_top", object.getMessageTop());
    }
    if (object.getMessageTopColour() != null) {
      jsonGenerator.writeStringField("message_top_colour", object.getMessageTopColour());
    }
    if (object.getMessageTopFont() != null) {
      jsonGenerator.writeStringField("message_top_font", object.getMessageTopFont());
    }
    if (object.getMinSet() != null) {
      jsonGenerator.writeStringField("min_set", object.getMinSet());
    }
    if (object.getMountColour() != null) {
      jsonGenerator.writeStringField("mount_colour", object.getMountColour());
    }
    if (object.getMountPattern() != null) {
      jsonGenerator.writeStringField("mount_pattern", object.getMountPattern());
    }
    // Ids and counts are always written, as 0 when they were never set.
    jsonGenerator.writeNumberField("order_product_id", object.getOrderProductId());
    if (object.getOrientation() != null) {
      jsonGenerator.writeStringField("orientation", object.getOrientation());
    }
    jsonGenerator.writeNumberField("price", object.getPrice());
    jsonGenerator.writeNumberField("prints_count", object.getPrintsCount());
    jsonGenerator.writeNumberField("product_id", object.getProductId());
    if (object.getProductName() != null) {
      jsonGenerator.writeStringField("product_name", object.getProductName());
    }
    jsonGenerator.writeNumberField("product_size_height", object.getProductSizeHeight());
    jsonGenerator.writeNumberField("product_size_id", object.getProductSizeId());
    if (object.getProductSizeSku() != null) {
      jsonGenerator.writeStringField("product_size_sku", object.getProductSizeSku());
    }
    jsonGenerator.writeNumberField("product_size_width", object.getProductSizeWidth());
    if (object.getProductSlug() != null) {
      jsonGenerator.writeStringField("product_slug", object.getProductSlug());
    }
    if (object.getProductType() != null) {
      jsonGenerator.writeStringField("product_type", object.getProductType());
    }
    jsonGenerator.writeNumberField("quantity", object.getQuantity());
    // Nested objects are written only when present, with their own braces.
    if (object.getRecipientAddress() != null) {
      jsonGenerator.writeFieldName("recipient_address");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_RECIPIENTADDRESS__JSONOBJECTMAPPER.serialize(object.getRecipientAddress(), jsonGenerator, true);
    }
    if (object.getRecipientName() != null) {
      jsonGenerator.writeStringField("recipient_name", object.getRecipientName());
    }
    if (object.getShipping() != null) {
      jsonGenerator.writeFieldName("shipping");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_SHIPPING__JSONOBJECTMAPPER.serialize(object.getShipping(), jsonGenerator, true);
    }
    if (object.getWrapColour() != null) {
      jsonGenerator.writeStringField("wrap_colour", object.getWrapColour());
    }
    // wrap_image is written last because keys are in alphabetical order; it is always present in
    // the output.
    jsonGenerator.writeBooleanField("wrap_image", object.getWrapImage());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
