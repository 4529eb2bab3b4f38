/*
 * Reads and writes an address-book reply whose "data" is a JSON array of address objects, each
 * handed to the Data mapper. Other keys go to the base mapper, which handles status_code and
 * error_message. Each parse builds a new list rather than adding to an old one.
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

public final class AddressBookResponse$$JsonObjectMapper extends JsonMapper<AddressBookResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AddressBookResponse.Data> ADDRESS_BOOK_DATA_MAPPER = LoganSquare.mapperFor(AddressBookResponse.Data.class);

  @Override
  public AddressBookResponse parse(JsonParser jsonParser) throws IOException {
    AddressBookResponse instance = new AddressBookResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(AddressBookResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array fills the list; a JSON null, an object or a scalar under data sets it to
      // null, so callers must check for null and not just for an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AddressBookResponse.Data> collection0 = new ArrayList<AddressBookResponse.Data>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed in place, and one that is not an object, such as null, adds a
          // null entry, so [{...}, null] gives a list of size 2.
          collection0.add(ADDRESS_BOOK_DATA_MAPPER.parse(jsonParser));
        }
        instance.setData(collection0);
      } else {
        instance.setData((List<AddressBookResponse.Data>) null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddressBookResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<AddressBookResponse.Data> lslocaldata = object.getData();
    if (lslocaldata != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (AddressBookResponse.Data lslocaldataElement : lslocaldata) {
        // Null entries are dropped, so a list holding a null writes a shorter array than its size.
        if (lslocaldataElement != null) {
          ADDRESS_BOOK_DATA_MAPPER.serialize(lslocaldataElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    // The base fields follow the data array inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
