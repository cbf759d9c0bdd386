/*
 * Gson model of a bare reply with only a status code and a message, both readable.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

public class Response {

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}
}
