/*
 * Maps the object under an entry's "images" key to InstagramPhotosResponse.Images and back,
 * handing each of its three nested objects to the matching size mapper. parse leaves the parser on
 * each nested value's START_OBJECT before parseField calls the size mapper, which reads up to that
 * object's END_OBJECT. serialize writes low_resolution, standard_resolution and thumbnail in that
 * order, skipping null ones.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$Images$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.Images> {
  /**
   * The three size mappers are looked up once, at class initialisation, through LoganSquare's
   * registry.
   */
  private static final JsonMapper<InstagramPhotosResponse.Thumbnail> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_THUMBNAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.Thumbnail.class);
  private static final JsonMapper<InstagramPhotosResponse.LowResolution> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_LOWRESOLUTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.LowResolution.class);
  private static final JsonMapper<InstagramPhotosResponse.StandardResolution> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_STANDARDRESOLUTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.StandardResolution.class);

  @Override
  public InstagramPhotosResponse.Images parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Images instanceImages = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Images();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object "images" value, such as JSON null, gives null for the whole Images.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceImages, fieldName, jsonParser);
      // After a size mapper returns, the parser sits on that object's END_OBJECT, so this skip
      // does nothing; it only matters for unknown keys with object or array values.
      jsonParser.skipChildren();
    }
    return instanceImages;
  }

  @Override
  public void parseField(InstagramPhotosResponse.Images instanceImages, String fieldName, JsonParser jsonParser) throws IOException {
    if ("low_resolution".equals(fieldName)) {
      // A size given as JSON null makes the size mapper return null, so that size is left null and
      // later omitted on write.
      instanceImages.setLowResolution(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_LOWRESOLUTION__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("standard_resolution".equals(fieldName)) {
      instanceImages.setStandardResolution(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_STANDARDRESOLUTION__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("thumbnail".equals(fieldName)) {
      instanceImages.setThumbnail(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_THUMBNAIL__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.Images object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLowResolution() != null) {
      jsonGenerator.writeFieldName("low_resolution");
      // Passing true makes the size mapper write its own braces after the key.
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_LOWRESOLUTION__JSONOBJECTMAPPER.serialize(object.getLowResolution(), jsonGenerator, true);
    }

    if (object.getStandardResolution() != null) {
      jsonGenerator.writeFieldName("standard_resolution");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_STANDARDRESOLUTION__JSONOBJECTMAPPER.serialize(object.getStandardResolution(), jsonGenerator, true);
    }

    if (object.getThumbnail() != null) {
      jsonGenerator.writeFieldName("thumbnail");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_THUMBNAIL__JSONOBJECTMAPPER.serialize(object.getThumbnail(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
