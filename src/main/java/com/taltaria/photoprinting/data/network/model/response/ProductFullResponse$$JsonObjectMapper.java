/*
 * Converts between JSON objects and ProductFullResponse instances using Jackson's streaming parser
 * and generator under LoganSquare. parse walks one JSON object key by key and hands each value to
 * parseField. parseField matches the key against the known names and fills the instance through
 * its setters. It delegates nested objects and array elements to the mappers held in static
 * fields, and passes any other key to the BaseResponse mapper. serialize writes the same keys
 * back, then lets the BaseResponse mapper append its own fields into the same object. The "data"
 * key holds another ProductFullResponse, so both directions recurse through a mapper for this same
 * type.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.data.network.model.converter.ProductTypeConverter;

import java.util.List;

public final class ProductFullResponse$$JsonObjectMapper extends JsonMapper<ProductFullResponse> {
    /**
     * Mapper for the superclass. parseField sends it every key not matched here, and serialize
     * calls it last with writeStartAndEnd false so the inherited fields land inside the object
     * this mapper opened.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
     /**
      * One shared converter instance handles the "type" key in both directions, turning the JSON
      * value into a ProductType and back.
      */
     protected static final ProductTypeConverter PRODUCT_TYPE_CONVERTER = new ProductTypeConverter();
    /**
     * Mapper for the nested "data" object, which has the same type as the object being built, so
     * reading or writing "data" recurses into this same field-by-field logic.
     */
    private static final JsonMapper<ProductFullResponse> PRODUCT_FULL_RESPONSE_MAPPER = LoganSquare.mapperFor(ProductFullResponse.class);
    /**
     * Element mappers for the "images", "discount" and "sizes" arrays. Each array element is
     * parsed and written as a complete object by the matching mapper.
     */
    private static final JsonMapper<ProductImageResponse> PRODUCT_IMAGE_RESPONSE_MAPPER = LoganSquare.mapperFor(ProductImageResponse.class);
    private static final JsonMapper<DiscountResponse> DISCOUNT_RESPONSE_MAPPER = LoganSquare.mapperFor(DiscountResponse.class);
    private static final JsonMapper<ProductSizeResponse> PRODUCT_SIZE_RESPONSE_MAPPER = LoganSquare.mapperFor(ProductSizeResponse.class);

    /**
     * Builds a new ProductFullResponse from the value at the parser's position, or returns null
     * when that value is not an object. The parser may be handed in either before its first token
     * or already sitting on the opening brace; both cases reach the same loop.
     */
    @Override
    public ProductFullResponse parse(JsonParser jsonParser) throws java.io.IOException {
        ProductFullResponse currentObject = new ProductFullResponse();
        // A fresh parser has no current token yet, so step onto the first one before checking what
        // it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object start, such as a JSON null or a number, yields null.
        // skipChildren consumes a whole array value so the caller's parser stays aligned; for
        // scalars it does nothing.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads one key. The nextToken in the condition lands on the field name, the one
        // inside moves to its value, and parseField reads that value. Nested objects are consumed
        // by their own mappers, so only this object's closing brace ends the loop.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(currentObject, fieldName, jsonParser);
            // If parseField left the parser on the opening token of a value it did not read, for
            // example an unknown key whose value is an object, this skips to the matching end so
            // the next key is read correctly. After a scalar or a fully read array or object it
            // has no effect.
            jsonParser.skipChildren();
        }
        return currentObject;
    }

    /**
     * Sets one property on instance from the value the parser is on, chosen by exact,
     * case-sensitive key match. Scalars are read with Jackson's getValueAs calls, which coerce
     * instead of failing. A JSON null or a value that cannot be converted gives false for
     * booleans, 0 for numbers and null for strings.
     */
    @Override
    public void parseField(ProductFullResponse instance, String fieldName, JsonParser jsonParser) throws java.io.IOException {
        // The JSON key "is_base" is stored through setBase.
        if ("is_base".equals(fieldName)) {
            instance.setBase(jsonParser.getValueAsBoolean());
        } else if ("bundle".equals(fieldName)) {
            instance.setBundle(jsonParser.getValueAsBoolean());
        } else if ("category_name".equals(fieldName)) {
            instance.setCategoryName(jsonParser.getValueAsString((String)null));
        } else if ("category_order".equals(fieldName)) {
            instance.setCategoryOrder(jsonParser.getValueAsInt());
        } else if ("category_strapline".equals(fieldName)) {
            instance.setCategoryStrapline(jsonParser.getValueAsString((String)null));
        } else if ("colour_pattern_description".equals(fieldName)) {
            instance.setColourPatternDescription(jsonParser.getValueAsString((String)null));
        } else if ("colour_pattern_title".equals(fieldName)) {
            instance.setColourPatternTitle(jsonParser.getValueAsString((String)null));
        } else if ("customisation_title".equals(fieldName)) {
            instance.setCustomisationTitle(jsonParser.getValueAsString((String)null));
        } else if ("data".equals(fieldName)) {
            instance.setData(PRODUCT_FULL_RESPONSE_MAPPER.parse(jsonParser));
        } else if ("delivery".equals(fieldName)) {
            instance.setDelivery(jsonParser.getValueAsString((String)null));
        } else if ("description".equals(fieldName)) {
            instance.setDescription(jsonParser.getValueAsString((String)null));
        } else if ("description_title".equals(fieldName)) {
            instance.setDescriptionTitle(jsonParser.getValueAsString((String)null));
        } else if ("detail_title".equals(fieldName)) {
            instance.setDetailTitle(jsonParser.getValueAsString((String)null));
        } else if ("discount".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<com.taltaria.photoprinting.data.network.model.response.DiscountResponse> collectionList = new java.util.ArrayList<com.taltaria.photoprinting.data.network.model.response.DiscountResponse>();
                // Each nextToken moves onto the next element, and the element mapper reads it
                // through its closing brace. The loop therefore stops exactly at this array's
                // END_ARRAY, and [] produces an empty list.
                while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    collectionList.add(DISCOUNT_RESPONSE_MAPPER.parse(jsonParser));
                }
                instance.setDiscounts(collectionList);
            } else {
                instance.setDiscounts((List)null);
            }
        } else if ("finish".equals(fieldName)) {
            instance.setFinish(jsonParser.getValueAsString((String)null));
        } else if ("finish_description".equals(fieldName)) {
            instance.setFinishDescription(jsonParser.getValueAsString((String)null));
        } else if ("finish_title".equals(fieldName)) {
            instance.setFinishTitle(jsonParser.getValueAsString((String)null));
        } else if ("format".equals(fieldName)) {
            instance.setFormat(jsonParser.getValueAsString((String)null));
        } else if ("frame_colour".equals(fieldName)) {
            instance.setFrameColour(jsonParser.getValueAsString((String)null));
        } else if ("has_border_colour".equals(fieldName)) {
            instance.setHasBorderColour(jsonParser.getValueAsBoolean());
        } else if ("has_border_pattern".equals(fieldName)) {
            instance.setHasBorderPattern(jsonParser.getValueAsBoolean());
        } else if ("has_frame".equals(fieldName)) {
            instance.setHasFrame(jsonParser.getValueAsBoolean());
        } else if ("has_message_bottom".equals(fieldName)) {
            instance.setHasMessageBottom(jsonParser.getValueAsBoolean());
        } else if ("has_message_top".equals(fieldName)) {
            instance.setHasMessageTop(jsonParser.getValueAsBoolean());
        } else if ("has_mount".equals(fieldName)) {
            instance.setHasMount(jsonParser.getValueAsBoolean());
        } else if ("has_mount_colour".equals(fieldName)) {
            instance.setHasMountColour(jsonParser.getValueAsBoolean());
        } else if ("has_mount_pattern".equals(fieldName)) {
            instance.setHasMountPattern(jsonParser.getValueAsBoolean());
        } else if ("has_wrap".equals(fieldName)) {
            instance.setHasWrap(jsonParser.getValueAsBoolean());
        } else if ("has_wrap_colour".equals(fieldName)) {
            instance.setHasWrapColour(jsonParser.getValueAsBoolean());
        } else if ("has_wrap_image".equals(fieldName)) {
            instance.setHasWrapImage(jsonParser.getValueAsBoolean());
        } else if ("id".equals(fieldName)) {
            instance.setProductId(jsonParser.getValueAsLong());
        } else if ("images".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<ProductImageResponse> collectionList = new java.util.ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collectionList.add(PRODUCT_IMAGE_RESPONSE_MAPPER.parse(jsonParser));
                }
                instance.setImages(collectionList);
            } else {
                instance.setImages((List)null);
            }
        } else if ("inspirational_description".equals(fieldName)) {
            instance.setInspirationalDescription(jsonParser.getValueAsString((String)null));
        } else if ("inspirational_title".equals(fieldName)) {
            instance.setInspirationalTitle(jsonParser.getValueAsString((String)null));
        } else if ("message_bottom_font".equals(fieldName)) {
            instance.setMessageBottomFont(jsonParser.getValueAsString((String)null));
        } else if ("message_description".equals(fieldName)) {
            instance.setMessageDescription(jsonParser.getValueAsString((String)null));
        } else if ("message_title".equals(fieldName)) {
            instance.setMessageTitle(jsonParser.getValueAsString((String)null));
        } else if ("message_top_font".equals(fieldName)) {
            instance.setMessageTopFont(jsonParser.getValueAsString((String)null));
        } else if ("meta_description".equals(fieldName)) {
            instance.setMetaDescription(jsonParser.getValueAsString((String)null));
        } else if ("meta_title".equals(fieldName)) {
            instance.setMetaTitle(jsonParser.getValueAsString((String)null));
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString((String)null));
        } else if ("options".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<String> collectionList = new java.util.ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collectionList.add(jsonParser.getValueAsString((String)null));
                }
                instance.setOptions(collectionList);
            } else {
                instance.setOptions((List)null);
            }
        } else if ("order".equals(fieldName)) {
            instance.setOrder(jsonParser.getValueAsInt());
        } else if ("packaging_description".equals(fieldName)) {
            instance.setPackagingDescription(jsonParser.getValueAsString((String)null));
        } else if ("packaging_title".equals(fieldName)) {
            instance.setPackagingTitle(jsonParser.getValueAsString((String)null));
        } else if ("type".equals(fieldName)) {
            // The converter reads the value at the current token, and the result is cast to
            // ProductType.
            instance.setType((ProductType)PRODUCT_TYPE_CONVERTER.parse(jsonParser));
        } else if ("seo_text".equals(fieldName)) {
            instance.setSeoText(jsonParser.getValueAsString((String)null));
        } else if ("shipping_description".equals(fieldName)) {
            instance.setShippingDescription(jsonParser.getValueAsString((String)null));
        } else if ("shipping_title".equals(fieldName)) {
            instance.setShippingTitle(jsonParser.getValueAsString((String)null));
        } else if ("shop_description".equals(fieldName)) {
            instance.setShopDescription(jsonParser.getValueAsString((String)null));
        } else if ("shop_title".equals(fieldName)) {
            instance.setShopTitle(jsonParser.getValueAsString((String)null));
        } else if ("size_description".equals(fieldName)) {
            instance.setSizeDescription(jsonParser.getValueAsString((String)null));
        } else if ("size_title".equals(fieldName)) {
            instance.setSizeTitle(jsonParser.getValueAsString((String)null));
        } else if ("sizes".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<ProductSizeResponse> collectionList = new java.util.ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collectionList.add(PRODUCT_SIZE_RESPONSE_MAPPER.parse(jsonParser));
                }
                instance.setSizes(collectionList);
            } else {
                instance.setSizes((List)null);
            }
        } else if ("slug".equals(fieldName)) {
            instance.setSlug(jsonParser.getValueAsString((String)null));
        } else if ("strapline".equals(fieldName)) {
            instance.setStrapline(jsonParser.getValueAsString((String)null));
        } else {
            // Any other key goes to the BaseResponse mapper, which works on the same instance
            // because ProductFullResponse extends BaseResponse.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * Writes object's properties as JSON fields. writeStartAndEnd decides whether this method
     * writes the braces; with false, a caller that already opened an object gets these fields
     * inside it. Booleans, the two order ints and id are always written because their fields are
     * primitives, while strings and "options" are left out when null.
     */
    @Override
    public void serialize(ProductFullResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields have no absent state, so an instance never filled from JSON still
        // writes "is_base": false and "bundle": false.
        jsonGenerator.writeBooleanField("is_base", object.isBase());
        jsonGenerator.writeBooleanField("bundle", object.isBundle());
        if (object.getCategoryName() != null) {
            jsonGenerator.writeStringField("category_name", object.getCategoryName());
        }
        jsonGenerator.writeNumberField("category_order", object.getCategoryOrder());
        if (object.getCategoryStrapline() != null) {
            jsonGenerator.writeStringField("category_strapline", object.getCategoryStrapline());
        }
        if (object.getColourPatternDescription() != null) {
            jsonGenerator.writeStringField("colour_pattern_description", object.getColourPatternDescription());
        }
        if (object.getColourPatternTitle() != null) {
            jsonGenerator.writeStringField("colour_pattern_title", object.getColourPatternTitle());
        }
        if (object.getCustomisationTitle() != null) {
            jsonGenerator.writeStringField("customisation_title", object.getCustomisationTitle());
        }
        // The field name is written first, then the nested object with its own braces (true),
        // recursing through the same-type mapper.
        if (object.getData() != null) {
            jsonGenerator.writeFieldName("data");
            PRODUCT_FULL_RESPONSE_MAPPER.serialize(object.getData(), jsonGenerator, true);
        }
        if (object.getDelivery() != null) {
            jsonGenerator.writeStringField("delivery", object.getDelivery());
        }
        if (object.getDescription() != null) {
            jsonGenerator.writeStringField("description", object.getDescription());
        }
        if (object.getDescriptionTitle() != null) {
            jsonGenerator.writeStringField("description_title", object.getDescriptionTitle());
        }
        if (object.getDetailTitle() != null) {
            jsonGenerator.writeStringField("detail_title", object.getDetailTitle());
        }
        // getDiscounts never returns null; it replaces a stored null with a new empty list. So
        // "discount" is always written, as [] when there are no entries, even after parsing a JSON
        // null.
        java.util.List<DiscountResponse> lslocaldiscounts = object.getDiscounts();
        if (lslocaldiscounts != null) {
            jsonGenerator.writeFieldName("discount");
            jsonGenerator.writeStartArray();
            for (DiscountResponse lslocaldiscounts_element : lslocaldiscounts) {
                // Null entries are dropped, so a list holding a, null, b is written as a
                // two-element array and reads back with two entries.
                if (lslocaldiscounts_element != null) {
                    DISCOUNT_RESPONSE_MAPPER.serialize(lslocaldiscounts_element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getFinish() != null) {
            jsonGenerator.writeStringField("finish", object.getFinish());
        }
        if (object.getFinishDescription() != null) {
            jsonGenerator.writeStringField("finish_description", object.getFinishDescription());
        }
        if (object.getFinishTitle() != null) {
            jsonGenerator.writeStringField("finish_title", object.getFinishTitle());
        }
        if (object.getFormat() != null) {
            jsonGenerator.writeStringField("format", object.getFormat());
        }
        if (object.getFrameColour() != null) {
            jsonGenerator.writeStringField("frame_colour", object.getFrameColour());
        }
        jsonGenerator.writeBooleanField("has_border_colour", object.hasBorderColour());
        jsonGenerator.writeBooleanField("has_border_pattern", object.hasBorderPattern());
        jsonGenerator.writeBooleanField("has_frame", object.hasFrame());
        jsonGenerator.writeBooleanField("has_message_bottom", object.hasMessageBottom());
        jsonGenerator.writeBooleanField("has_message_top", object.hasMessageTop());
        jsonGenerator.writeBooleanField("has_mount", object.hasMount());
        jsonGenerator.writeBooleanField("has_mount_colour", object.hasMountColour());
        jsonGenerator.writeBooleanField("has_mount_pattern", object.hasMountPattern());
        jsonGenerator.writeBooleanField("has_wrap", object.hasWrap());
        jsonGenerator.writeBooleanField("has_wrap_colour", object.hasWrapColour());
        jsonGenerator.writeBooleanField("has_wrap_image", object.hasWrapImage());
        // id is written as a JSON number from the long productId, including 0 when it was never
        // set.
        jsonGenerator.writeNumberField("id", object.getProductId());
        // As with discounts, getImages never returns null, so "images" is always written and may
        // be [].
        java.util.List<ProductImageResponse> lslocalimages = object.getImages();
        if (lslocalimages != null) {
            jsonGenerator.writeFieldName("images");
            jsonGenerator.writeStartArray();
            for (ProductImageResponse lslocalimages_element : lslocalimages) {
                if (lslocalimages_element != null) {
                    PRODUCT_IMAGE_RESPONSE_MAPPER.serialize(lslocalimages_element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getInspirationalDescription() != null) {
            jsonGenerator.writeStringField("inspirational_description", object.getInspirationalDescription());
        }
        if (object.getInspirationalTitle() != null) {
            jsonGenerator.writeStringField("inspirational_title", object.getInspirationalTitle());
        }
        if (object.getMessageBottomFont() != null) {
            jsonGenerator.writeStringField("message_bottom_font", object.getMessageBottomFont());
        }
        if (object.getMessageDescription() != null) {
            jsonGenerator.writeStringField("message_description", object.getMessageDescription());
        }
        if (object.getMessageTitle() != null) {
            jsonGenerator.writeStringField("message_title", object.getMessageTitle());
        }
        if (object.getMessageTopFont() != null) {
            jsonGenerator.writeStringField("message_top_font", object.getMessageTopFont());
        }
        if (object.getMetaDescription() != null) {
            jsonGenerator.writeStringField("meta_description", object.getMetaDescription());
        }
        if (object.getMetaTitle() != null) {
            jsonGenerator.writeStringField("meta_title", object.getMetaTitle());
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        // getOptions can return null, so unlike the other three lists, "options" is left out
        // entirely when no list is stored.
        java.util.List<String> lslocaloptions = object.getOptions();
        if (lslocaloptions != null) {
            jsonGenerator.writeFieldName("options");
            jsonGenerator.writeStartArray();
            for (String lslocaloptions_element : lslocaloptions) {
                if (lslocaloptions_element != null) {
                    jsonGenerator.writeString(lslocaloptions_element);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("order", object.getOrder());
        if (object.getPackagingDescription() != null) {
            jsonGenerator.writeStringField("packaging_description", object.getPackagingDescription());
        }
        if (object.getPackagingTitle() != null) {
            jsonGenerator.writeStringField("packaging_title", object.getPackagingTitle());
        }
        // No field name is written beforehand here. The converter is given "type" and true so that
        // it writes the name together with the value.
        PRODUCT_TYPE_CONVERTER.serialize(object.getType(), "type", true, jsonGenerator);
        if (object.getSeoText() != null) {
            jsonGenerator.writeStringField("seo_text", object.getSeoText());
        }
        if (object.getShippingDescription() != null) {
            jsonGenerator.writeStringField("shipping_description", object.getShippingDescription());
        }
        if (object.getShippingTitle() != null) {
            jsonGenerator.writeStringField("shipping_title", object.getShippingTitle());
        }
        if (object.getShopDescription() != null) {
            jsonGenerator.writeStringField("shop_description", object.getShopDescription());
        }
        if (object.getShopTitle() != null) {
            jsonGenerator.writeStringField("shop_title", object.getShopTitle());
        }
        if (object.getSizeDescription() != null) {
            jsonGenerator.writeStringField("size_description", object.getSizeDescription());
        }
        if (object.getSizeTitle() != null) {
            jsonGenerator.writeStringField("size_title", object.getSizeTitle());
        }
        // getSizes never returns null either, so "sizes" is always present in the output.
        java.util.List<ProductSizeResponse> lslocalsizes = object.getSizes();
        if (lslocalsizes != null) {
            jsonGenerator.writeFieldName("sizes");
            jsonGenerator.writeStartArray();
            for (ProductSizeResponse lslocalsizes_element : lslocalsizes) {
                if (lslocalsizes_element != null) {
                    PRODUCT_SIZE_RESPONSE_MAPPER.serialize(lslocalsizes_element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getSlug() != null) {
            jsonGenerator.writeStringField("slug", object.getSlug());
        }
        if (object.getStrapline() != null) {
            jsonGenerator.writeStringField("strapline", object.getStrapline());
        }
        // Superclass fields are written last into the same object. false keeps the parent mapper
        // from opening or closing braces of its own.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        // The closing brace comes after the parent's fields so that they stay inside this object.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
