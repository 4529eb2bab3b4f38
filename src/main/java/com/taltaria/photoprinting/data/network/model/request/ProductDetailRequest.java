/*
 * Identifies an item by a numeric id and a type string, and extends PlaceholderRequest.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductDetailRequest extends PlaceholderRequest {

	@JsonField(name = "id")
	private long id;

	@JsonField(name = "type")
	private String type;

	// Constructors

	public ProductDetailRequest() {
		// This default applies to every instance built here, including the ones the mapper parses,
		// so type stays "PRODUCT" unless it is replaced.
		type = "PRODUCT";
	}

	// Getters

	public long getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	// Setters

	public void setId(long id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

}
