/*
 * Gson model of the logout reply, reading its code from the ResponseCode key.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

public class UserLogout {

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("message")
	private String message;

	public int getResponseCode() {
		return responseCode;
	}
}
