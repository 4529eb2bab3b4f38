/*
 * Reads and writes ProductResponse objects, including a nested ProductResponse under the "data"
 * key. parse walks the keys of one JSON object and feeds each one to parseField. parseField sets
 * the matching scalar, goes back through the ProductResponse mapper for "data", and sends unknown
 * keys to the BaseResponse mapper. serialize leaves out null strings and a null nested object,
 * always writes is_base, id and order, and ends with the BaseResponse keys.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductResponse$$JsonObjectMapper extends JsonMapper<ProductResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    /**
     * The mapper for this same type, used to parse and write the nested "data" object. A product
     * can therefore hold a product that holds another, to whatever depth the JSON goes.
     */
    private static final JsonMapper<ProductResponse> PRODUCT_RESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductResponse.class);

    @Override
    public ProductResponse parse(JsonParser jsonParser) throws IOException {
        ProductResponse instance = new ProductResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // When a nested "data" value is JSON null, this returns null, so the parent's data field
        // ends up null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After a nested "data" object is parsed, the parser stands on its END_OBJECT and this
            // call does nothing. It only skips structures that parseField left unread.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ProductResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("is_base".equals(fieldName)) {
            // getValueAsBoolean gives false for JSON null or any value it cannot read as a
            // boolean, which matches the field's default.
            instance.setBase(jsonParser.getValueAsBoolean());
        } else if ("category_name".equals(fieldName)) {
            instance.setCategoryName(jsonParser.getValueAsString((String) null));
        } else if ("category_slug".equals(fieldName)) {
            instance.setCategorySlug(jsonParser.getValueAsString((String) null));
        } else if ("collection_name".equals(fieldName)) {
            instance.setCollectionName(jsonParser.getValueAsString((String) null));
        } else if ("collection_slug".equals(fieldName)) {
            instance.setCollectionSlug(jsonParser.getValueAsString((String) null));
        } else if ("data".equals(fieldName)) {
            // The parser is on the value's first token here, which is what the mapper's parse
            // expects. An object becomes a ProductResponse and anything else becomes null.
            instance.setData(PRODUCT_RESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("description".equals(fieldName)) {
            instance.setDescription(jsonParser.getValueAsString((String) null));
        } else if ("id".equals(fieldName)) {
            // id is read as a long, so ids beyond the int range are kept; a JSON null id gives 0.
            instance.setId(jsonParser.getValueAsLong());
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString((String) null));
        } else if ("order".equals(fieldName)) {
            instance.setOrder(jsonParser.getValueAsInt());
        } else if ("product_slug".equals(fieldName)) {
            instance.setProductSlug(jsonParser.getValueAsString((String) null));
        } else if ("strapline".equals(fieldName)) {
            instance.setStrapline(jsonParser.getValueAsString((String) null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ProductResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields are always written, so a response with nothing set goes out with
        // is_base as false and id and order as 0.
        jsonGenerator.writeBooleanField("is_base", object.isBase());
        if (object.getCategoryName() != null) {
            jsonGenerator.writeStringField("category_name", object.getCategoryName());
        }
        if (object.getCategorySlug() != null) {
            jsonGenerator.writeStringField("category_slug", object.getCategorySlug());
        }
        if (object.getCollectionName() != null) {
            jsonGenerator.writeStringField("collection_name", object.getCollectionName());
        }
        if (object.getCollectionSlug() != null) {
            jsonGenerator.writeStringField("collection_slug", object.getCollectionSlug());
        }
        if (object.getData() != null) {
            // The key name is written here, and the nested mapper gets true so that it opens and
            // closes its own object under that key.
            jsonGenerator.writeFieldName("data");
            PRODUCT_RESPONSE__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
        }
        if (object.getDescription() != null) {
            jsonGenerator.writeStringField("description", object.getDescription());
        }
        jsonGenerator.writeNumberField("id", object.getId());
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        jsonGenerator.writeNumberField("order", object.getOrder());
        if (object.getProductSlug() != null) {
            jsonGenerator.writeStringField("product_slug", object.getProductSlug());
        }
        if (object.getStrapline() != null) {
            jsonGenerator.writeStringField("strapline", object.getStrapline());
        }
        // false merges the BaseResponse keys into this object instead of opening a new one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
