/*
 * Converts UploadRequest to and from a JSON object in which each handled key holds an array. The
 * colour, font, message, checksum and custom id keys hold strings, order_product_id and
 * border_pattern_id hold longs, and the rotation, zoom, crop, quantity and cropped_manually keys
 * hold ints. parse advances to the opening brace and hands each key to parseField, which rebuilds
 * the matching list element by element. serialize writes the lists back in a fixed key order,
 * element for element, so list positions survive a round trip, null entries included.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UploadRequest$$JsonObjectMapper extends JsonMapper<UploadRequest> {

  @Override
  public UploadRequest parse(JsonParser jsonParser) throws IOException {
    UploadRequest instance = new UploadRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value other than an object is skipped and null is returned, so "[]" or "5" never
    // produce a request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key, steps onto its value and lets parseField consume it; the loop stops
    // at the object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After an array that parseField has read, the parser sits on its closing bracket, so this
      // call does nothing. It matters for keys that no branch handles, whose object or array
      // values must be skipped before the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(UploadRequest object, JsonGenerator json, boolean writeStartAndEnd)
      throws IOException {
    // Callers that embed this object in a larger one pass false and write the braces themselves.
    if (writeStartAndEnd) {
      json.writeStartObject();
    }
    // A null list leaves its key out entirely, while an empty list is written as an empty array,
    // e.g. "border_colour":[].
    List<String> lBORDERCOLOURS = object.getBorderColours();
    if (lBORDERCOLOURS != null) {
      json.writeFieldName("border_colour");
      json.writeStartArray();
      for (String valueBORDERCOLOURS : lBORDERCOLOURS) {
        // Null elements become JSON null instead of being dropped, so each element keeps the
        // position it has in the list.
        if(valueBORDERCOLOURS != null) {
          json.writeString(valueBORDERCOLOURS);
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

	// Longs follow the same pattern; border pattern ids [3, null] are written as
	// "border_pattern_id":[3,null].
	List<Long> lBORDERPATTERNIDS = object.getBorderPatternIds();
	if (lBORDERPATTERNIDS != null) {
		json.writeFieldName("border_pattern_id");
		json.writeStartArray();
		for (Long valueBORDERPATTERNIDS : lBORDERPATTERNIDS) {
			// The null test must come before longValue, which would throw NullPointerException on
			// a null Long.
			if(valueBORDERPATTERNIDS != null) {
				json.writeNumber(valueBORDERPATTERNIDS.longValue());
			} else {
				json.writeNull();
			}
		}
		json.writeEndArray();
	}

    // Checksums are written exactly as stored.
    List<String> lCHECKSUMS = object.getChecksums();
    if (lCHECKSUMS != null) {
      json.writeFieldName("checksum");
      json.writeStartArray();
      for (String valueCHECKSUMS : lCHECKSUMS) {
        if(valueCHECKSUMS != null) {
          json.writeString(valueCHECKSUMS);
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // Ints use intValue after the same null test; crop bottom-right x values [640, null] give
    // "crop_bottom_right_x":[640,null].
    List<Integer> lCROPBOTTOMRIGHTXS = object.getCropBottomRightXs();
    if (lCROPBOTTOMRIGHTXS != null) {
      json.writeFieldName("crop_bottom_right_x");
      json.writeStartArray();
      for (Integer valueCROPBOTTOMRIGHTXS : lCROPBOTTOMRIGHTXS) {
        if(valueCROPBOTTOMRIGHTXS != null) {
          json.writeNumber(valueCROPBOTTOMRIGHTXS.intValue());
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    List<Integer> lCROPBOTTOMRIGHTYS = object.getCropBottomRightYs();
    if (lCROPBOTTOMRIGHTYS != null) {
      json.writeFieldName("crop_bottom_right_y");
      json.writeStartArray();
      for (Integer valueCROPBOTTOMRIGHTYS : lCROPBOTTOMRIGHTYS) {
        if(valueCROPBOTTOMRIGHTYS != null) {
          json.writeNumber(valueCROPBOTTOMRIGHTYS.intValue());
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    List<Integer> lCROPTOPLEFTXS = object.getCropTopLeftXs();
    if (lCROPTOPLEFTXS != null) {
      json.writeFieldName("crop_top_left_x");
      json.writeStartArray();
      for (Integer valueCROPTOPLEFTXS : lCROPTOPLEFTXS) {
        if(valueCROPTOPLEFTXS != null) {
          json.writeNumber(valueCROPTOPLEFTXS.intValue());
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    List<Integer> lCROPTOPLEFTYS = object.getCropTopLeftYs();
    if (lCROPTOPLEFTYS != null) {
      json.writeFieldName("crop_top_left_y");
      json.writeStartArray();
      for (Integer valueCROPTOPLEFTYS : lCROPTOPLEFTYS) {
        if(valueCROPTOPLEFTYS != null) {
          json.writeNumber(valueCROPTOPLEFTYS.intValue());
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // cropped_manually holds Integers, so it is written as JSON numbers, never as booleans.
    List<Integer> lCROPPEDMANUALLY = object.getCroppedManually();
    if (lCROPPEDMANUALLY != null) {
      json.writeFieldName("cropped_manually");
      json.writeStartArray();
      for (Integer valueCROPPEDMANUALLY : lCROPPEDMANUALLY) {
        if(valueCROPPEDMANUALLY != null) {
          json.writeNumber(valueCROPPEDMANUALLY.intValue());
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // A null entry added through addCustomId appears here as JSON null.
    List<String> lCustomIds = object.getCustomIds();
    if (lCustomIds != null) {
      json.writeFieldName("custom_id");
      json.writeStartArray();
      for (String valueCustomId : lCustomIds) {
        if(valueCustomId != null) {
          json.writeString(valueCustomId);
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // Each quantity is written exactly as stored, so zero or negative values pass through
    // unchanged.
    List<Integer> lMEDIAQUANTITIES = object.getMediaQuantities();
    if (lMEDIAQUANTITIES != null) {
      json.writeFieldName("media_quantity");
      json.writeStartArray();
      for (Integer valueMEDIAQUANTITIES : lMEDIAQUANTITIES) {
        if(valueMEDIAQUANTITIES != null) {
          json.writeNumber(valueMEDIAQUANTITIES.intValue());
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // Colours added through addMessageBottomColour arrive here without '#', but a list installed
    // by setMessageBottomColours is written unchanged.
    List<String> lMESSAGEBOTTOMCOLOURS = object.getMessageBottomColours();
    if (lMESSAGEBOTTOMCOLOURS != null) {
      json.writeFieldName("message_bottom_colour");
      json.writeStartArray();
      for (String valueMESSAGEBOTTOMCOLOURS : lMESSAGEBOTTOMCOLOURS) {
        if(valueMESSAGEBOTTOMCOLOURS != null) {
          json.writeString(valueMESSAGEBOTTOMCOLOURS);
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    List<String> lMESSAGEBOTTOMFONTS = object.getMessageBottomFonts();
    if (lMESSAGEBOTTOMFONTS != null) {
      json.writeFieldName("message_bottom_font");
      json.writeStartArray();
      for (String valueMESSAGEBOTTOMFONTS : lMESSAGEBOTTOMFONTS) {
        if(valueMESSAGEBOTTOMFONTS != null) {
          json.writeString(valueMESSAGEBOTTOMFONTS);
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // message_bottom comes after its colour and font keys because keys are emitted in this code's
    // order, not the field order of UploadRequest.
    List<String> lMESSAGEBOTTOMS = object.getMessageBottoms();
    if (lMESSAGEBOTTOMS != null) {
      json.writeFieldName("message_bottom");
      json.writeStartArray();
      for (String valueMESSAGEBOTTOMS : lMESSAGEBOTTOMS) {
        if(valueMESSAGEBOTTOMS != null) {
          json.writeString(valueMESSAGEBOTTOMS);
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // Unlike the single order_product_id number of the update requests, this key carries an array
    // of longs.
    List<Long> lORDERPRODUCTIDS = object.getOrderProductIds();
    if (lORDERPRODUCTIDS != null) {
      json.writeFieldName("order_product_id");
      json.writeStartArray();
      for (Long valueORDERPRODUCTIDS : lORDERPRODUCTIDS) {
        if(valueORDERPRODUCTIDS != null) {
          json.writeNumber(valueORDERPRODUCTIDS.longValue());
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // Degrees are written as stored, including negatives.
    List<Integer> lROTATIONDEGREES = object.getRotationDegrees();
    if (lROTATIONDEGREES != null) {
      json.writeFieldName("rotation_degrees");
      json.writeStartArray();
      for (Integer valueROTATIONDEGREES : lROTATIONDEGREES) {
        if(valueROTATIONDEGREES != null) {
          json.writeNumber(valueROTATIONDEGREES.intValue());
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // zoom_factor is the last array written before the closing brace.
    List<Integer> lZOOMFACTORS = object.getZoomFactors();
    if (lZOOMFACTORS != null) {
      json.writeFieldName("zoom_factor");
      json.writeStartArray();
      for (Integer valueZOOMFACTORS : lZOOMFACTORS) {
        if(valueZOOMFACTORS != null) {
          json.writeNumber(valueZOOMFACTORS.intValue());
        } else {
          json.writeNull();
        }
      }
      json.writeEndArray();
    }

    // Paired with the opening brace above; both are skipped when writeStartAndEnd is false.
    if (writeStartAndEnd) {
      json.writeEndObject();
    }
  }

  @Override
  public void parseField(UploadRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("border_colour".equals(fieldName)) {
      // parse has already stepped onto the key's value, so START_ARRAY here means the value is an
      // array.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        // Each nextToken steps to the next element; the loop ends with the parser on the closing
        // bracket, which is where parse expects it.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          // Explicit JSON null elements are kept as null entries, so ["A", null] yields a two-item
          // list.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            // Non-string scalars are turned into text, so [7] is read as the string "7".
            item = jsonParser.getValueAsString((String) null);
          }
          collection.add(item);
        }
        // Replaces the whole list, dropping the empty default and anything added earlier.
        instance.setBorderColours(collection);
      } else {
        // A JSON null, string or number here sets the list to null rather than to an empty list,
        // so serialize later leaves border_colour out.
        instance.setBorderColours((List<String>) null);
      }
    }

	else if ("border_pattern_id".equals(fieldName)) {
		if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
			ArrayList<Long> collection = new ArrayList<Long>();
			while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
				Long item;
				// This test matters for numbers: getValueAsLong on a null token returns 0, so
				// without it [null] would become [0].
				if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
					item = null;
				} else {
					// Scalars that can't be read as a long, such as "x", become 0, while numeric
					// strings such as "42" become 42.
					item = jsonParser.getValueAsLong();
				}
				collection.add(item);
			}
			instance.setBorderPatternIds(collection);
		} else {
			instance.setBorderPatternIds(null);
		}
	}

    else if ("checksum".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsString((String) null);
          }
          collection.add(item);
        }
        // Checksums are read with the same string rules as border colours.
        instance.setChecksums(collection);
      } else {
        instance.setChecksums((List<String>) null);
      }
    }

    else if ("crop_bottom_right_x".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          // Same null guard as for longs; without it getValueAsInt would store 0 for a JSON null.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            // getValueAsInt returns 0 for any element it cannot convert, so ["abc"] becomes [0].
            item = jsonParser.getValueAsInt();
          }
          collection.add(item);
        }
        instance.setCropBottomRightXs(collection);
      } else {
        instance.setCropBottomRightXs(null);
      }
    }

    else if ("crop_bottom_right_y".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsInt();
          }
          collection.add(item);
        }
        instance.setCropBottomRightYs(collection);
      } else {
        // As with the other keys, a non-array value such as 12 leaves this list null rather than
        // holding [12].
        instance.setCropBottomRightYs(null);
      }
    }

    else if ("crop_top_left_x".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsInt();
          }
          collection.add(item);
        }
        // Each crop key is read on its own, so the four crop lists can end up with different
        // lengths.
        instance.setCropTopLeftXs(collection);
      } else {
        instance.setCropTopLeftXs((List<Integer>) null);
      }
    }

    else if ("crop_top_left_y".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsInt();
          }
          collection.add(item);
        }
        instance.setCropTopLeftYs(collection);
      } else {
        instance.setCropTopLeftYs(null);
      }
    }

    else if ("cropped_manually".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsInt();
          }
          collection.add(item);
        }
        // cropped_manually is read as ints, so a JSON true or false element is converted by
        // getValueAsInt rather than kept as a boolean.
        instance.setCroppedManually(collection);
      } else {
        instance.setCroppedManually((List<Integer>) null);
      }
    }

    else if ("custom_id".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsString((String) null);
          }
          collection.add(item);
        }
        instance.setCustomIds(collection);
      } else {
        instance.setCustomIds(null);
      }
    }

    else if ("media_quantity".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsInt();
          }
          collection.add(item);
        }
        instance.setMediaQuantities(collection);
      } else {
        instance.setMediaQuantities(null);
      }
    }

    else if ("message_bottom_colour".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsString((String) null);
          }
          collection.add(item);
        }
        // Colours read here keep any '#' they contain; the stripping done by
        // addMessageBottomColour applies only to values added through it.
        instance.setMessageBottomColours(collection);
      } else {
        instance.setMessageBottomColours(null);
      }
    }

    else if ("message_bottom_font".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsString((String) null);
          }
          collection.add(item);
        }
        // Fonts read here are taken as given; the default font name used by addMessageBottomFont
        // is not applied to null entries.
        instance.setMessageBottomFonts(collection);
      } else {
        instance.setMessageBottomFonts((List<String>) null);
      }
    }

    else if ("message_bottom".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsString((String) null);
          }
          collection.add(item);
        }
        // message_bottom entries that are JSON null stay null, unlike addMessageBottom, which
        // turns null into an empty string.
        instance.setMessageBottoms(collection);
      } else {
        instance.setMessageBottoms(null);
      }
    }

    else if ("order_product_id".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            // Order product ids use the long path, so values beyond int range are kept.
            item = jsonParser.getValueAsLong();
          }
          collection.add(item);
        }
        instance.setOrderProductIds(collection);
      } else {
        instance.setOrderProductIds((List<Long>) null);
      }
    }

    else if ("rotation_degrees".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsInt();
          }
          collection.add(item);
        }
        // Rotation values are stored as read, including negatives.
        instance.setRotationDegrees(collection);
      } else {
        instance.setRotationDegrees((List<Integer>) null);
      }
    }

    else if ("zoom_factor".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.getValueAsInt();
          }
          collection.add(item);
        }
        // Last branch: a key that reaches past it matches nothing, and parse skips its value.
        instance.setZoomFactors(collection);
      } else {
        instance.setZoomFactors((List<Integer>) null);
      }
    }
  }
}
