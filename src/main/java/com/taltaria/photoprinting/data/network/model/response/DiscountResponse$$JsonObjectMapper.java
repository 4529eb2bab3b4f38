/*
 * Reads and writes DiscountResponse as JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse moves onto the opening brace, then passes each field name and its value token
 * to parseField, which copies known keys into the instance through its setters. serialize writes
 * the same keys back out. The two dates and the amount type go through the shared converter
 * instances, and every other field is read or written directly.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.taltaria.photoprinting.data.local.enums.DiscountAmountType;
import com.taltaria.photoprinting.data.network.model.converter.DateTimeConverter;
import com.taltaria.photoprinting.data.network.model.converter.DiscountAmountTypeConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DiscountResponse$$JsonObjectMapper extends JsonMapper<DiscountResponse> {
  protected static final DateTimeConverter dateTimeConverter = new DateTimeConverter();
  protected static final DiscountAmountTypeConverter discountAmountTypeConverter = new DiscountAmountTypeConverter();

  @Override
  public DiscountResponse parse(JsonParser jsonParser) throws IOException {
    DiscountResponse instance = new DiscountResponse();
    // On a fresh parser no token has been read yet, so the first nextToken moves onto the opening
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as null or an array, is skipped whole and yields null
    // instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, for example under an unknown key,
      // skipChildren jumps past it so the next token is the following field name. On scalars it
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DiscountResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsDouble returns 0.0 when the value cannot be read as a number, and a missing key
    // never reaches here, so either case leaves amount at 0.
    if ("amount".equals(fieldName)) {
      instance.setAmount(jsonParser.getValueAsDouble());
    } else if ("apply_discount_to".equals(fieldName)) {
      // An array is read element by element, and a JSON null element becomes a null entry. Any
      // non-array value, including null, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsString((String) null));
        }
        instance.setApplyDiscountTo(collection1);
      } else {
        instance.setApplyDiscountTo(null);
      }
    } else if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString((String) null));
    } else if ("currency_code".equals(fieldName)) {
      instance.setCurrencyCode(jsonParser.getValueAsString((String) null));
    } else if ("from".equals(fieldName)) {
      // A JSON null gives a null Date without calling the converter; any other token is handed to
      // the converter.
      instance.setFrom(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Date) dateTimeConverter.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      instance.setDiscountId(jsonParser.getValueAsLong());
    } else if ("use_count".equals(fieldName)) {
      instance.setMaxUseCount(jsonParser.getValueAsInt());
    } else if ("min_order_total".equals(fieldName)) {
      instance.setMinOrderTotal(jsonParser.getValueAsInt());
    } else if ("text_1".equals(fieldName)) {
      instance.setText1(jsonParser.getValueAsString((String) null));
    } else if ("text_2".equals(fieldName)) {
      instance.setText2(jsonParser.getValueAsString((String) null));
    } else if ("to".equals(fieldName)) {
      instance.setTo(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Date) dateTimeConverter.parse(jsonParser));
    } else if ("type".equals(fieldName)) {
      instance.setAmountType(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (DiscountAmountType) discountAmountTypeConverter.parse(jsonParser));
    } else if ("max_use_count".equals(fieldName)) {
      instance.setUseCount(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(DiscountResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, so a caller can place them inside
    // an object it opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("amount", object.getAmount());
    List<String> ApplyDiscountToList = object.getApplyDiscountTo();
    if (ApplyDiscountToList != null) {
      jsonGenerator.writeFieldName("apply_discount_to");
      jsonGenerator.writeStartArray();
      for (String element : ApplyDiscountToList) {
        // Null list entries are dropped, so a list read as ["a", null] is written back as ["a"].
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Null strings are omitted entirely, whereas the numeric fields below are always written, as 0
    // when unset.
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getCurrencyCode() != null) {
      jsonGenerator.writeStringField("currency_code", object.getCurrencyCode());
    }
    // Null handling for the dates and the amount type is left to the converters. The true argument
    // asks them to write the field name as well.
    dateTimeConverter.serialize(object.getFrom(), "from", true, jsonGenerator);
    jsonGenerator.writeNumberField("id", object.getDiscountId());
    jsonGenerator.writeNumberField("use_count", object.getMaxUseCount());
    jsonGenerator.writeNumberField("min_order_total", object.getMinOrderTotal());
    if (object.getText1() != null) {
      jsonGenerator.writeStringField("text_1", object.getText1());
    }
    if (object.getText2() != null) {
      jsonGenerator.writeStringField("text_2", object.getText2());
    }
    dateTimeConverter.serialize(object.getTo(), "to", true, jsonGenerator);
    discountAmountTypeConverter.serialize(object.getAmountType(), "type", true, jsonGenerator);
    jsonGenerator.writeNumberField("max_use_count", object.getUseCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
