/*
 * Carries a single slim flag. The constructor sets it to false, so the output is {"slim":false}
 * unless setSlim(true) is called.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductParamRequest {

	@JsonField(name = "slim")
	private boolean slim;

	public ProductParamRequest() {
		slim = false;
	}

	public boolean getSlim() {
		return slim;
	}

	public void setSlim(boolean slim) {
		this.slim = slim;
	}

}
