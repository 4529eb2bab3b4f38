/*
 * Maps OrderBucketResponse.Data, the order-level object, to and from JSON. parse reads the keys
 * one by one; parseField turns plain values into strings, doubles and ints. It sends "currency",
 * "discount_details" and every "order_products" element to their own mappers, and "status" to an
 * OrderStatusConverter. serialize writes the keys in alphabetical order, always emitting numeric
 * keys and omitting null strings, objects and lists.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.network.model.converter.OrderStatusConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class OrderBucketResponse$Data$$JsonObjectMapper extends JsonMapper<OrderBucketResponse.Data> {
  /**
   * One converter instance is shared by every parse and serialize call for the "status" key.
   */
  protected static final OrderStatusConverter orderStatusConverter = new OrderStatusConverter();

  /**
   * Mappers for the nested types, fetched once; the Currency, DiscountResponse and OrderProduct
   * values are read and written only through them.
   */
  private static final JsonMapper<OrderBucketResponse.Currency> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_CURRENCY__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderBucketResponse.Currency.class);
  private static final JsonMapper<DiscountResponse> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_DISCOUNTRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(DiscountResponse.class);
  private static final JsonMapper<OrderBucketResponse.OrderProduct> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_ORDERPRODUCT__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderBucketResponse.OrderProduct.class);

  @Override
  public OrderBucketResponse.Data parse(JsonParser jsonParser) throws IOException {
    OrderBucketResponse.Data instance = new OrderBucketResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key name, steps onto its value and lets parseField consume it; the loop
    // ends at the closing brace of this object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderBucketResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("card_last4".equals(fieldName)) {
      instance.setCardLast4(jsonParser.getValueAsString((String) null));
    } else if ("currency".equals(fieldName)) {
      // The Currency mapper starts from the current token, so an object is read to its END_OBJECT
      // and a null value stores null.
      instance.setCurrency(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_CURRENCY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("discount".equals(fieldName)) {
      // Numbers and numeric strings become a double; JSON null or non-numeric text gives 0.0, the
      // same as a missing key.
      instance.setDiscount(jsonParser.getValueAsDouble());
    } else if ("discount_code".equals(fieldName)) {
      instance.setDiscountCode(jsonParser.getValueAsString((String) null));
    } else if ("discount_details".equals(fieldName)) {
      instance.setDiscountDetails(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_DISCOUNTRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("order_number".equals(fieldName)) {
      // getValueAsInt converts a fractional number to an int by dropping the fraction, so 12.9
      // becomes 12, and gives 0 for null or non-numeric input.
      instance.setOrderNumber(jsonParser.getValueAsInt());
    } else if ("order_products".equals(fieldName)) {
      // Each element is parsed by the OrderProduct mapper; a JSON null element parses to null and
      // is kept, so [null, {…}] gives a two-entry list with a null first entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OrderBucketResponse.OrderProduct> orderProducts = new ArrayList<OrderBucketResponse.OrderProduct>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          orderProducts.add(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_ORDERPRODUCT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setOrderProducts(orderProducts);
      } else {
        // Any value that is not an array, including null, leaves the list null; an object here is
        // then skipped by parse.
        instance.setOrderProducts((List<OrderBucketResponse.OrderProduct>) null);
      }
    } else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.getValueAsString((String) null));
    } else if ("shipping".equals(fieldName)) {
      instance.setShipping(jsonParser.getValueAsDouble());
    } else if ("status".equals(fieldName)) {
      // The converter reads the current value token, and its result is cast to OrderStatus before
      // it is stored.
      instance.setStatus((OrderStatus) orderStatusConverter.parse(jsonParser));
    } else if ("subtotal".equals(fieldName)) {
      instance.setSubtotal(jsonParser.getValueAsDouble());
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.getValueAsString((String) null));
    } else if ("total".equals(fieldName)) {
      instance.setTotal(jsonParser.getValueAsDouble());
    } else if ("vat".equals(fieldName)) {
      // Read as an int like order_number, so 20.5 is stored as 20.
      instance.setVat(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(OrderBucketResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCardLast4() != null) {
      jsonGenerator.writeStringField("card_last4", object.getCardLast4());
    }
    if (object.getCurrency() != null) {
      jsonGenerator.writeFieldName("currency");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_CURRENCY__JSONOBJECTMAPPER.serialize(object.getCurrency(), jsonGenerator, true);
    }
    // Primitive keys are always written, so a Data without these keys in its input still produces
    // "discount": 0.0.
    jsonGenerator.writeNumberField("discount", object.getDiscount());
    if (object.getDiscountCode() != null) {
      jsonGenerator.writeStringField("discount_code", object.getDiscountCode());
    }
    if (object.getDiscountDetails() != null) {
      jsonGenerator.writeFieldName("discount_details");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_DISCOUNTRESPONSE__JSONOBJECTMAPPER.serialize(object.getDiscountDetails(), jsonGenerator, true);
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("order_number", object.getOrderNumber());
    List<OrderBucketResponse.OrderProduct> orderProducts = object.getOrderProducts();
    if (orderProducts != null) {
      jsonGenerator.writeFieldName("order_products");
      jsonGenerator.writeStartArray();
      for (OrderBucketResponse.OrderProduct orderProduct : orderProducts) {
        // Null entries are skipped, so the two-entry list [null, p] is written as a one-element
        // array.
        if (orderProduct != null) {
          COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_ORDERBUCKETRESPONSE_ORDERPRODUCT__JSONOBJECTMAPPER.serialize(orderProduct, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("phone", object.getPhone());
    }
    jsonGenerator.writeNumberField("shipping", object.getShipping());
    // The key name and true are passed so that the converter writes the "status" field name
    // itself, unlike the other keys, whose names are written here.
    orderStatusConverter.serialize(object.getStatus(), "status", true, jsonGenerator);
    jsonGenerator.writeNumberField("subtotal", object.getSubtotal());
    if (object.getSurname() != null) {
      jsonGenerator.writeStringField("surname", object.getSurname());
    }
    jsonGenerator.writeNumberField("total", object.getTotal());
    jsonGenerator.writeNumberField("vat", object.getVat());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
