/*
 * Reads and writes UpdateUserRequest as a flat JSON object of four optional strings: email, name,
 * surname and phone. parse loops over the object's keys and hands each value to parseField, while
 * serialize emits only the strings that are set.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateUserRequest$$JsonObjectMapper extends JsonMapper<UpdateUserRequest> {
	@Override
	public UpdateUserRequest parse(JsonParser jsonParser) throws IOException {
		UpdateUserRequest instance = new UpdateUserRequest();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// If the first token isn't an opening brace, the value is skipped and null is returned;
		// parsing the text [1] gives null.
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
	public void serialize(UpdateUserRequest object, JsonGenerator json, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			json.writeStartObject();
		}
		// A null value leaves its key out rather than writing null, so new UpdateUserRequest("A",
		// null, null, null) becomes {"name":"A"}.
		if (object.getEmail() != null) {
			json.writeStringField("email", object.getEmail());
		}
		
		if (object.getName() != null) {
			json.writeStringField("name", object.getName());
		}
		
		if (object.getSurname() != null) {
			json.writeStringField("surname", object.getSurname());
		}
		
		if (object.getPhone() != null) {
			json.writeStringField("phone", object.getPhone());
		}

		if (writeStartAndEnd) {
			json.writeEndObject();
		}
	}

	@Override
	public void parseField(UpdateUserRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Keys other than these four match no branch and are dropped. getValueAsString with a null
		// default gives null for a JSON null and text for other scalars, so "phone":123 is stored
		// as "123".
		if ("email".equals(fieldName)) {
			instance.setEmail(jsonParser.getValueAsString((String) null));
		}
		
		else if ("name".equals(fieldName)) {
			instance.setName(jsonParser.getValueAsString((String) null));
		}

		else if ("surname".equals(fieldName)) {
			instance.setSurname(jsonParser.getValueAsString((String) null));
		}

		else if ("phone".equals(fieldName)) {
			instance.setPhone(jsonParser.getValueAsString((String) null));
		}
	}
}
