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
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token first.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any value other than a JSON object gives null, not an empty request.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Each pass reads one field name, moves onto its value and hands it to parseField, then skips
    // the rest of that value.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void serialize(UploadRequest object, JsonGenerator json, boolean writeStartAndEnd)
      throws IOException {
    // The start and end of the object are written only when asked, so an outer mapper can embed
    // these fields.
    if (writeStartAndEnd) {
      json.c();
    }
    // The same pattern is used for every list field below. A null list drops the key entirely,
    // while an empty list is written as an empty array.
    List<String> lBORDERCOLOURS = object.getBorderColours();
    if (lBORDERCOLOURS != null) {
      json.a("border_colour");
      json.a();
      for (String valueBORDERCOLOURS : lBORDERCOLOURS) {
        // A null element is written as JSON null rather than skipped, so later elements keep their
        // index and stay matched with the other lists.
        if(valueBORDERCOLOURS != null) {
          json.b(valueBORDERCOLOURS);
        } else {
          json.e();
        }
      }
      json.b();
    }

	// Longs are written with the long overload so ids are not cut down to int.
	List<Long> lBORDERPATTERNIDS = object.getBorderPatternIds();
	if (lBORDERPATTERNIDS != null) {
		json.a("border_pattern_id");
		json.a();
		for (Long valueBORDERPATTERNIDS : lBORDERPATTERNIDS) {
			if(valueBORDERPATTERNIDS != null) {
				json.a(valueBORDERPATTERNIDS.longValue());
			} else {
				json.e();
			}
		}
		json.b();
	}

    List<String> lCHECKSUMS = object.getChecksums();
    if (lCHECKSUMS != null) {
      json.a("checksum");
      json.a();
      for (String valueCHECKSUMS : lCHECKSUMS) {
        if(valueCHECKSUMS != null) {
          json.b(valueCHECKSUMS);
        } else {
          json.e();
        }
      }
      json.b();
    }

    // Integers are unboxed only after the null check. Unboxing a null element would throw
    // NullPointerException.
    List<Integer> lCROPBOTTOMRIGHTXS = object.getCropBottomRightXs();
    if (lCROPBOTTOMRIGHTXS != null) {
      json.a("crop_bottom_right_x");
      json.a();
      for (Integer valueCROPBOTTOMRIGHTXS : lCROPBOTTOMRIGHTXS) {
        if(valueCROPBOTTOMRIGHTXS != null) {
          json.b(valueCROPBOTTOMRIGHTXS.intValue());
        } else {
          json.e();
        }
      }
      json.b();
    }

    List<Integer> lCROPBOTTOMRIGHTYS = object.getCropBottomRightYs();
    if (lCROPBOTTOMRIGHTYS != null) {
      json.a("crop_bottom_right_y");
      json.a();
      for (Integer valueCROPBOTTOMRIGHTYS : lCROPBOTTOMRIGHTYS) {
        if(valueCROPBOTTOMRIGHTYS != null) {
          json.b(valueCROPBOTTOMRIGHTYS.intValue());
        } else {
          json.e();
        }
      }
      json.b();
    }

    List<Integer> lCROPTOPLEFTXS = object.getCropTopLeftXs();
    if (lCROPTOPLEFTXS != null) {
      json.a("crop_top_left_x");
      json.a();
      for (Integer valueCROPTOPLEFTXS : lCROPTOPLEFTXS) {
        if(valueCROPTOPLEFTXS != null) {
          json.b(valueCROPTOPLEFTXS.intValue());
        } else {
          json.e();
        }
      }
      json.b();
    }

    List<Integer> lCROPTOPLEFTYS = object.getCropTopLeftYs();
    if (lCROPTOPLEFTYS != null) {
      json.a("crop_top_left_y");
      json.a();
      for (Integer valueCROPTOPLEFTYS : lCROPTOPLEFTYS) {
        if(valueCROPTOPLEFTYS != null) {
          json.b(valueCROPTOPLEFTYS.intValue());
        } else {
          json.e();
        }
      }
      json.b();
    }

    List<Integer> lCROPPEDMANUALLY = object.getCroppedManually();
    if (lCROPPEDMANUALLY != null) {
      json.a("cropped_manually");
      json.a();
      for (Integer valueCROPPEDMANUALLY : lCROPPEDMANUALLY) {
        if(valueCROPPEDMANUALLY != null) {
          json.b(valueCROPPEDMANUALLY.intValue());
        } else {
          json.e();
        }
      }
      json.b();
    }

    // A null custom id is sent as null, since addCustomId stores it without substituting a
    // default.
    List<String> lCustomIds = object.getCustomIds();
    if (lCustomIds != null) {
      json.a("custom_id");
      json.a();
      for (String valueCustomId : lCustomIds) {
        if(valueCustomId != null) {
          json.b(valueCustomId);
        } else {
          json.e();
        }
      }
      json.b();
    }

    List<Integer> lMEDIAQUANTITIES = object.getMediaQuantities();
    if (lMEDIAQUANTITIES != null) {
      json.a("media_quantity");
      json.a();
      for (Integer valueMEDIAQUANTITIES : lMEDIAQUANTITIES) {
        if(valueMEDIAQUANTITIES != null) {
          json.b(valueMEDIAQUANTITIES.intValue());
        } else {
          json.e();
        }
      }
      json.b();
    }

    // Colours are sent as stored, already without '#' when added through addMessageBottomColour.
    List<String> lMESSAGEBOTTOMCOLOURS = object.getMessageBottomColours();
    if (lMESSAGEBOTTOMCOLOURS != null) {
      json.a("message_bottom_colour");
      json.a();
      for (String valueMESSAGEBOTTOMCOLOURS : lMESSAGEBOTTOMCOLOURS) {
        if(valueMESSAGEBOTTOMCOLOURS != null) {
          json.b(valueMESSAGEBOTTOMCOLOURS);
        } else {
          json.e();
        }
      }
      json.b();
    }

    List<String> lMESSAGEBOTTOMFONTS = object.getMessageBottomFonts();
    if (lMESSAGEBOTTOMFONTS != null) {
      json.a("message_bottom_font");
      json.a();
      for (String valueMESSAGEBOTTOMFONTS : lMESSAGEBOTTOMFONTS) {
        if(valueMESSAGEBOTTOMFONTS != null) {
          json.b(valueMESSAGEBOTTOMFONTS);
        } else {
          json.e();
        }
      }
      json.b();
    }

    // Messages added through addMessageBottom are never null. Null elements here can only come
    // from a list given to the setter or from parsing.
    List<String> lMESSAGEBOTTOMS = object.getMessageBottoms();
    if (lMESSAGEBOTTOMS != null) {
      json.a("message_bottom");
      json.a();
      for (String valueMESSAGEBOTTOMS : lMESSAGEBOTTOMS) {
        if(valueMESSAGEBOTTOMS != null) {
          json.b(valueMESSAGEBOTTOMS);
        } else {
          json.e();
        }
      }
      json.b();
    }

    // Ids are written with the long overload so values above the int range are kept.
    List<Long> lORDERPRODUCTIDS = object.getOrderProductIds();
    if (lORDERPRODUCTIDS != null) {
      json.a("order_product_id");
      json.a();
      for (Long valueORDERPRODUCTIDS : lORDERPRODUCTIDS) {
        if(valueORDERPRODUCTIDS != null) {
          json.a(valueORDERPRODUCTIDS.longValue());
        } else {
          json.e();
        }
      }
      json.b();
    }

    List<Integer> lROTATIONDEGREES = object.getRotationDegrees();
    if (lROTATIONDEGREES != null) {
      json.a("rotation_degrees");
      json.a();
      for (Integer valueROTATIONDEGREES : lROTATIONDEGREES) {
        if(valueROTATIONDEGREES != null) {
          json.b(valueROTATIONDEGREES.intValue());
        } else {
          json.e();
        }
      }
      json.b();
    }

    List<Integer> lZOOMFACTORS = object.getZoomFactors();
    if (lZOOMFACTORS != null) {
      json.a("zoom_factor");
      json.a();
      for (Integer valueZOOMFACTORS : lZOOMFACTORS) {
        if(valueZOOMFACTORS != null) {
          json.b(valueZOOMFACTORS.intValue());
        } else {
          json.e();
        }
      }
      json.b();
    }

    if (writeStartAndEnd) {
      json.d();
    }
  }

  @Override
  public void parseField(UploadRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown field names match no branch and are ignored.
    if ("border_colour".equals(fieldName)) {
      // Any value that is not an array, including JSON null, sets the field to null instead of an
      // empty list.
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item;
          // A JSON null element is kept as a null entry, so positions stay lined up with the other
          // lists.
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            // Parsed values are stored as they arrive. No '#' is removed and no defaults are
            // applied, unlike the add methods.
            item = jsonParser.a((String) null);
          }
          collection.add(item);
        }
        instance.setBorderColours(collection);
      } else {
        instance.setBorderColours((List<String>) null);
      }
    }

	else if ("border_pattern_id".equals(fieldName)) {
		if (jsonParser.c() == JsonToken.START_ARRAY) {
			ArrayList<Long> collection = new ArrayList<Long>();
			while (jsonParser.a() != JsonToken.END_ARRAY) {
				Long item;
				if (jsonParser.c() == JsonToken.VALUE_NULL) {
					item = null;
				} else {
					// Read as a long, so large ids are not cut down.
					item = jsonParser.n();
				}
				collection.add(item);
			}
			instance.setBorderPatternIds(collection);
		} else {
			instance.setBorderPatternIds(null);
		}
	}

    else if ("checksum".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.a((String) null);
          }
          collection.add(item);
        }
        instance.setChecksums(collection);
      } else {
        instance.setChecksums((List<String>) null);
      }
    }

    else if ("crop_bottom_right_x".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            // Read as an int. Each element is boxed into the list, with nulls already handled
            // above.
            item = jsonParser.m();
          }
          collection.add(item);
        }
        instance.setCropBottomRightXs(collection);
      } else {
        instance.setCropBottomRightXs(null);
      }
    }

    else if ("crop_bottom_right_y".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.m();
          }
          collection.add(item);
        }
        instance.setCropBottomRightYs(collection);
      } else {
        instance.setCropBottomRightYs(null);
      }
    }

    else if ("crop_top_left_x".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.m();
          }
          collection.add(item);
        }
        instance.setCropTopLeftXs(collection);
      } else {
        instance.setCropTopLeftXs((List<Integer>) null);
      }
    }

    else if ("crop_top_left_y".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.m();
          }
          collection.add(item);
        }
        instance.setCropTopLeftYs(collection);
      } else {
        instance.setCropTopLeftYs(null);
      }
    }

    else if ("cropped_manually".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.m();
          }
          collection.add(item);
        }
        instance.setCroppedManually(collection);
      } else {
        instance.setCroppedManually((List<Integer>) null);
      }
    }

    else if ("custom_id".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.a((String) null);
          }
          collection.add(item);
        }
        instance.setCustomIds(collection);
      } else {
        instance.setCustomIds(null);
      }
    }

    else if ("media_quantity".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.m();
          }
          collection.add(item);
        }
        instance.setMediaQuantities(collection);
      } else {
        instance.setMediaQuantities(null);
      }
    }

    else if ("message_bottom_colour".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.a((String) null);
          }
          collection.add(item);
        }
        instance.setMessageBottomColours(collection);
      } else {
        instance.setMessageBottomColours(null);
      }
    }

    else if ("message_bottom_font".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.a((String) null);
          }
          collection.add(item);
        }
        instance.setMessageBottomFonts(collection);
      } else {
        instance.setMessageBottomFonts((List<String>) null);
      }
    }

    else if ("message_bottom".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.a((String) null);
          }
          collection.add(item);
        }
        instance.setMessageBottoms(collection);
      } else {
        instance.setMessageBottoms(null);
      }
    }

    else if ("order_product_id".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Long item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            // Read as a long, matching the long overload used when this list is written.
            item = jsonParser.n();
          }
          collection.add(item);
        }
        instance.setOrderProductIds(collection);
      } else {
        instance.setOrderProductIds((List<Long>) null);
      }
    }

    else if ("rotation_degrees".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.m();
          }
          collection.add(item);
        }
        instance.setRotationDegrees(collection);
      } else {
        instance.setRotationDegrees((List<Integer>) null);
      }
    }

    else if ("zoom_factor".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Integer item;
          if (jsonParser.c() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            item = jsonParser.m();
          }
          collection.add(item);
        }
        instance.setZoomFactors(collection);
      } else {
        instance.setZoomFactors((List<Integer>) null);
      }
    }
  }
}
