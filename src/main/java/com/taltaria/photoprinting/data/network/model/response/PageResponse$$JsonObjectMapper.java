/*
 * Reads and writes one page: id, slug, title and content as plain values, and open_from and
 * open_to as dates through DateTimeConverter. parse walks the object field by field, skipping
 * unknown keys. serialize writes the id in every case, the strings only when not null, and leaves
 * both dates to the converter.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.taltaria.photoprinting.data.network.model.converter.DateTimeConverter;

import java.io.IOException;
import java.util.Date;

public final class PageResponse$$JsonObjectMapper extends JsonMapper<PageResponse> {
  /**
   * One converter created once and shared by every page parsed or written here.
   */
  protected static final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  @Override
  public PageResponse parse(JsonParser jsonParser) throws IOException {
    PageResponse instance = new PageResponse();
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
  public void parseField(PageResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      // A null or non-scalar value gives null, so the text fields stay null rather than empty;
      // slug and title behave the same way.
      instance.setContent(jsonParser.getValueAsString((String) null));
    } else if ("id".equals(fieldName)) {
      // getValueAsLong turns a missing or unreadable id into 0, while a numeric string such as
      // "12" still gives 12.
      instance.setId(jsonParser.getValueAsLong());
    } else if ("open_from".equals(fieldName)) {
      // The null check keeps the converter from seeing a null token; open_to is handled the same
      // way.
      instance.setOpenFrom(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Date) dateTimeConverter.parse(jsonParser));
    } else if ("open_to".equals(fieldName)) {
      instance.setOpenTo(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Date) dateTimeConverter.parse(jsonParser));
    } else if ("slug".equals(fieldName)) {
      instance.setSlug(jsonParser.getValueAsString((String) null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(PageResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    // The converter receives the key and writes the date field itself.
    dateTimeConverter.serialize(object.getOpenFrom(), "open_from", true, jsonGenerator);
    dateTimeConverter.serialize(object.getOpenTo(), "open_to", true, jsonGenerator);
    if (object.getSlug() != null) {
      jsonGenerator.writeStringField("slug", object.getSlug());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
