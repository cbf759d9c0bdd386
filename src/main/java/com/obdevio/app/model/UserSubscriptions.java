/*
 * Gson model of the user's current subscription reply: a ResponseCode and a Data holding the
 * package id and expiry.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

public class UserSubscriptions {

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	public int getResponseCode() {
		return responseCode;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		/**
		 * Expiry kept as the raw string from the reply; nothing here parses it as a date.
		 */
		@SerializedName("expired_date")
		private String expiredDate;

		@SerializedName("package_id")
		private int packageId;

		public String getExpiredDate() {
			return expiredDate;
		}

		public int getPackageId() {
			return packageId;
		}
	}
}
