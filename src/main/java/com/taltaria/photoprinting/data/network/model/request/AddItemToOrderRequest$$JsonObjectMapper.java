/*
 * Converts AddItemToOrderRequest objects to and from JSON, using Jackson's streaming parser and
 * generator under LoganSquare's JsonMapper contract. parse walks one JSON object token by token
 * and hands each key to parseField, which calls the matching setter. The nested recipient_address
 * value goes to the RecipientAddress mapper held in a static field. serialize writes the same keys
 * back. It leaves out null strings, a null media list and a null address, but it always writes the
 * boolean and number fields.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AddItemToOrderRequest$$JsonObjectMapper extends JsonMapper<AddItemToOrderRequest> {
    /**
     * Looked up once when the class loads, then shared by parse and serialize for the nested
     * recipient_address value.
     */
    private static final JsonMapper<AddItemToOrderRequest.RecipientAddress> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_REQUEST_ADDITEMTOORDERREQUEST_RECIPIENTADDRESS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddItemToOrderRequest.RecipientAddress.class);

  @Override
  public AddItemToOrderRequest parse(JsonParser jsonParser) throws IOException {
    AddItemToOrderRequest instance = new AddItemToOrderRequest();
    // A fresh parser has no current token, so it takes one step to reach the first token. A parser
    // already sitting on a value, as when an outer mapper calls in, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON array or null, is skipped whole and yields null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key and moves onto its value, and parseField consumes that value.
    // skipChildren then jumps past any object or array parseField did not read, so an unknown key
    // with a nested value does not throw the loop off.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddItemToOrderRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A key not matched below is ignored, and its field keeps its default value.
    if ("device_token".equals(fieldName)) {
      instance.setDeviceToken(jsonParser.getValueAsString((String) null));
    } else if ("finish".equals(fieldName)) {
      instance.setFinish(jsonParser.getValueAsString((String) null));
    } else if ("firebase_token".equals(fieldName)) {
      instance.setFirebaseToken(jsonParser.getValueAsString((String) null));
    } else if ("no_media".equals(fieldName)) {
      instance.setNoMedia(jsonParser.getValueAsBoolean());
    } else if ("order_medias".equals(fieldName)) {
      // Any value other than an array, JSON null included, sets the list to null rather than
      // leaving it unchanged.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element stays in the list as null. A number element becomes its text, so 5 is
          // stored as "5".
          String item1 = jsonParser.getValueAsString((String) null);
          collection1.add(item1);
        }
        instance.setOrderMedias(collection1);
      } else {
        instance.setOrderMedias(null);
      }
    } else if ("prints_count".equals(fieldName)) {
      // Jackson returns 0 when the value is null or cannot be read as a number; a numeric string
      // such as "3" gives 3.
      instance.setPrintsCount(jsonParser.getValueAsInt());
    } else if ("product_id".equals(fieldName)) {
      instance.setProductId(jsonParser.getValueAsLong());
    } else if ("product_size_id".equals(fieldName)) {
      instance.setProductSizeId(jsonParser.getValueAsLong());
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.getValueAsInt());
    } else if ("recipient_address".equals(fieldName)) {
      // The nested mapper starts on the value's first token. A non-object value, such as JSON
      // null, makes it return null.
      instance.setRecipientAddress(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_REQUEST_ADDITEMTOORDERREQUEST_RECIPIENTADDRESS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("shipping_id".equals(fieldName)) {
      instance.setShippingId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(AddItemToOrderRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDeviceToken() != null) {
      jsonGenerator.writeStringField("device_token", object.getDeviceToken());
    }
    if (object.getFinish() != null) {
      jsonGenerator.writeStringField("finish", object.getFinish());
    }
    if (object.getFirebaseToken() != null) {
      jsonGenerator.writeStringField("firebase_token", object.getFirebaseToken());
    }
    // Primitive fields have no null state, so they are written every time, even when false or 0.
    jsonGenerator.writeBooleanField("no_media", object.getNoMedia());
    List<String> lslist = object.getOrderMedias();
    if (lslist != null) {
      jsonGenerator.writeFieldName("order_medias");
      jsonGenerator.writeStartArray();
      for (String lsLocal : lslist) {
        // Null entries are dropped, so ["a", null] is written as ["a"] and reads back one element
        // shorter.
        if (lsLocal != null) jsonGenerator.writeString(lsLocal);
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("prints_count", object.getPrintsCount());
    jsonGenerator.writeNumberField("product_id", object.getProductId());
    jsonGenerator.writeNumberField("product_size_id", object.getProductSizeId());
    jsonGenerator.writeNumberField("quantity", object.getQuantity());
    if (object.getRecipientAddress() != null) {
      jsonGenerator.writeFieldName("recipient_address");
      // Only the field name has been written so far, so true makes the nested mapper open and
      // close its own braces.
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_REQUEST_ADDITEMTOORDERREQUEST_RECIPIENTADDRESS__JSONOBJECTMAPPER.serialize(object.getRecipientAddress(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("shipping_id", object.getShippingId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
