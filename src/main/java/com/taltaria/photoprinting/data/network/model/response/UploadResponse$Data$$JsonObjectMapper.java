/*
 * Reads and writes one uploaded-file entry as a flat JSON object of strings, two booleans and one
 * long. parse loops over the fields, and parseField matches each key to a setter. There is no
 * parent mapper, so unknown keys are ignored and their values skipped by parse. serialize writes
 * the booleans and media_app_id every time, and each string only when it is non-null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UploadResponse$Data$$JsonObjectMapper extends JsonMapper<UploadResponse.Data> {
  @Override
  public UploadResponse.Data parse(JsonParser jsonParser) throws IOException {
    UploadResponse.Data instance = new UploadResponse.Data();
    // An unstarted parser is advanced. When the UploadResponse mapper calls this for an array
    // element, the parser already sits on that element's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element gives null. For a nested array, skipChildren moves to its end, so the
    // caller's loop continues at the next element.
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
  public void parseField(UploadResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // String keys use a null default, so JSON null or a nested object or array leaves the field
    // null instead of turning it into text.
    if ("checksum".equals(fieldName)) {
      instance.setChecksum(jsonParser.getValueAsString((String) null));
    } else if ("is_low_quality".equals(fieldName)) {
      // Both flags are false unless the value is JSON true, a nonzero integer or the string
      // "true".
      instance.setLowQuality(jsonParser.getValueAsBoolean());
    } else if ("media_app_id".equals(fieldName)) {
      // Read as a long, and absent or unparsable values give 0.
      instance.setMediaAppId(jsonParser.getValueAsLong());
    } else if ("message".equals(fieldName)) {
      // The key "message" fills statusMessage, "original" fills originalUrl and "url" fills
      // mediaUrl. JSON keys and field names differ here, so renaming one side alone breaks the
      // link.
      instance.setStatusMessage(jsonParser.getValueAsString((String) null));
    } else if ("original".equals(fieldName)) {
      instance.setOriginalUrl(jsonParser.getValueAsString((String) null));
    } else if ("is_success".equals(fieldName)) {
      instance.setSuccess(jsonParser.getValueAsBoolean());
    } else if ("thumb_big_url".equals(fieldName)) {
      instance.setThumbBigUrl(jsonParser.getValueAsString((String) null));
    } else if ("thumb_scale".equals(fieldName)) {
      instance.setThumbScale(jsonParser.getValueAsString((String) null));
    } else if ("thumb_url".equals(fieldName)) {
      instance.setThumbUrl(jsonParser.getValueAsString((String) null));
    } else if ("url".equals(fieldName)) {
      // Keys outside this chain are dropped without error.
      instance.setMediaUrl(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(UploadResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getChecksum() != null) {
      jsonGenerator.writeStringField("checksum", object.getChecksum());
    }
    // Booleans and the long have no null state, so they are written as false or 0 even when the
    // input never had them.
    jsonGenerator.writeBooleanField("is_low_quality", object.isLowQuality());
    jsonGenerator.writeNumberField("media_app_id", object.getMediaAppId());
    if (object.getStatusMessage() != null) {
      jsonGenerator.writeStringField("message", object.getStatusMessage());
    }
    if (object.getOriginalUrl() != null) {
      jsonGenerator.writeStringField("original", object.getOriginalUrl());
    }
    jsonGenerator.writeBooleanField("is_success", object.isSuccess());
    if (object.getThumbBigUrl() != null) {
      jsonGenerator.writeStringField("thumb_big_url", object.getThumbBigUrl());
    }
    if (object.getThumbScale() != null) {
      jsonGenerator.writeStringField("thumb_scale", object.getThumbScale());
    }
    if (object.getThumbUrl() != null) {
      jsonGenerator.writeStringField("thumb_url", object.getThumbUrl());
    }
    if (object.getMediaUrl() != null) {
      jsonGenerator.writeStringField("url", object.getMediaUrl());
    }

    // Closes the object only when this call opened it, matching the check at the start.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
