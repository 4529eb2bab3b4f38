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
     * The nested address mapper is looked up once and shared for both parsing and writing.
     */
    private static final JsonMapper<AddItemToOrderRequest.RecipientAddress> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_REQUEST_ADDITEMTOORDERREQUEST_RECIPIENTADDRESS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddItemToOrderRequest.RecipientAddress.class);

  @Override
  public AddItemToOrderRequest parse(JsonParser jsonParser) throws IOException {
    AddItemToOrderRequest instance = new AddItemToOrderRequest();
    // If no token has been read yet, the parser first moves onto the first token.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Anything other than an object, such as a JSON null, is skipped and the whole result is null.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Reads name/value pairs until the object closes; each value is skipped past after parseField
    // reads it.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AddItemToOrderRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys match no branch, so they are ignored.
    if ("device_token".equals(fieldName)) {
      instance.setDeviceToken(jsonParser.a((String) null));
    } else if ("finish".equals(fieldName)) {
      instance.setFinish(jsonParser.a((String) null));
    } else if ("firebase_token".equals(fieldName)) {
      instance.setFirebaseToken(jsonParser.a((String) null));
    } else if ("no_media".equals(fieldName)) {
      instance.setNoMedia(jsonParser.p());
    } else if ("order_medias".equals(fieldName)) {
      // A non-array value, including null, clears the list instead of failing.
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item1 = jsonParser.a((String) null);
          collection1.add(item1);
        }
        instance.setOrderMedias(collection1);
      } else {
        instance.setOrderMedias(null);
      }
    } else if ("prints_count".equals(fieldName)) {
      instance.setPrintsCount(jsonParser.m());
    } else if ("product_id".equals(fieldName)) {
      instance.setProductId(jsonParser.n());
    } else if ("product_size_id".equals(fieldName)) {
      instance.setProductSizeId(jsonParser.n());
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.m());
    } else if ("recipient_address".equals(fieldName)) {
      instance.setRecipientAddress(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_REQUEST_ADDITEMTOORDERREQUEST_RECIPIENTADDRESS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("shipping_id".equals(fieldName)) {
      instance.setShippingId(jsonParser.n());
    }
  }

  @Override
  public void serialize(AddItemToOrderRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getDeviceToken() != null) {
      jsonGenerator.a("device_token", object.getDeviceToken());
    }
    if (object.getFinish() != null) {
      jsonGenerator.a("finish", object.getFinish());
    }
    if (object.getFirebaseToken() != null) {
      jsonGenerator.a("firebase_token", object.getFirebaseToken());
    }
    // Written without a null check because these fields are primitives.
    jsonGenerator.a("no_media", object.getNoMedia());
    List<String> lslist = object.getOrderMedias();
    if (lslist != null) {
      jsonGenerator.a("order_medias");
      jsonGenerator.a();
      for (String lsLocal : lslist) {
        if (lsLocal != null) jsonGenerator.b(lsLocal);
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("prints_count", object.getPrintsCount());
    jsonGenerator.a("product_id", object.getProductId());
    jsonGenerator.a("product_size_id", object.getProductSizeId());
    jsonGenerator.a("quantity", object.getQuantity());
    if (object.getRecipientAddress() != null) {
      jsonGenerator.a("recipient_address");
      // Passes true so that the nested address gets its own braces.
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_REQUEST_ADDITEMTOORDERREQUEST_RECIPIENTADDRESS__JSONOBJECTMAPPER.serialize(object.getRecipientAddress(), jsonGenerator, true);
    }
    jsonGenerator.a("shipping_id", object.getShippingId());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
