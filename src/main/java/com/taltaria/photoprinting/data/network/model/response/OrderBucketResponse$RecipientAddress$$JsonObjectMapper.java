/*
 * Maps OrderBucketResponse.RecipientAddress to and from a flat JSON object of address strings plus
 * the numeric "country_id". parse walks the keys and lets parseField store the ten it knows,
 * reading text with getValueAsString and the id with getValueAsInt. serialize writes the keys in
 * alphabetical order, leaving out null strings but always writing "country_id". An address parsed
 * from {} is therefore written back as {"country_id": 0}.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderBucketResponse$RecipientAddress$$JsonObjectMapper extends JsonMapper<OrderBucketResponse.RecipientAddress> {
  @Override
  public OrderBucketResponse.RecipientAddress parse(JsonParser jsonParser) throws IOException {
    OrderBucketResponse.RecipientAddress instance = new OrderBucketResponse.RecipientAddress();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object under "recipient_address" yields a null address instead of an
    // empty one.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keys that hold arrays or objects, none of which this mapper reads, are skipped whole here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderBucketResponse.RecipientAddress instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Address lines are kept as text; a number such as a house number given as 12 is stored as
    // "12".
    if ("address1".equals(fieldName)) {
      instance.setAddress1(jsonParser.getValueAsString((String) null));
    } else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.getValueAsString((String) null));
    } else if ("address3".equals(fieldName)) {
      instance.setAddress3(jsonParser.getValueAsString((String) null));
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString((String) null));
    } else if ("country_id".equals(fieldName)) {
      // Read as an int, so a missing, null or non-numeric value gives 0.
      instance.setCountryId(jsonParser.getValueAsInt());
    } else if ("country_iso_code".equals(fieldName)) {
      instance.setCountryIsoCode(jsonParser.getValueAsString((String) null));
    } else if ("county".equals(fieldName)) {
      instance.setCounty(jsonParser.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("postcode".equals(fieldName)) {
      instance.setPostcode(jsonParser.getValueAsString((String) null));
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(OrderBucketResponse.RecipientAddress object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is written only when it is not null, so absent address lines stay absent in the
    // output.
    if (object.getAddress1() != null) {
      jsonGenerator.writeStringField("address1", object.getAddress1());
    }
    if (object.getAddress2() != null) {
      jsonGenerator.writeStringField("address2", object.getAddress2());
    }
    if (object.getAddress3() != null) {
      jsonGenerator.writeStringField("address3", object.getAddress3());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    // Written without a null check because it is a primitive int, which is 0 when never set.
    jsonGenerator.writeNumberField("country_id", object.getCountryId());
    if (object.getCountryIsoCode() != null) {
      jsonGenerator.writeStringField("country_iso_code", object.getCountryIsoCode());
    }
    if (object.getCounty() != null) {
      jsonGenerator.writeStringField("county", object.getCounty());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPostcode() != null) {
      jsonGenerator.writeStringField("postcode", object.getPostcode());
    }
    if (object.getSurname() != null) {
      jsonGenerator.writeStringField("surname", object.getSurname());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
