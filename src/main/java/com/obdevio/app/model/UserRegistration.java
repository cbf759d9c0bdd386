/*
 * Gson model of the registration or login reply, holding the user's Data plus status and message.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

public class UserRegistration {

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public Data getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * The user record; SessionManager.saveUser writes the whole object as JSON, so fields without
	 * getters here, such as device_token and identity, are still stored and restored.
	 */
	public static class Data {

		@SerializedName("device_token")
		private String deviceToken;

		@SerializedName("device_type")
		private String deviceType;

		@SerializedName("email")
		private String email;

		@SerializedName("fullname")
		private String fullname;

		@SerializedName("identity")
		private String identity;

		/**
		 * Login type as an int whose values are not defined in this class.
		 */
		@SerializedName("login_type")
		private int loginType;

		@SerializedName("profile_image")
		private String profileImage;

		@SerializedName("user_id")
		private String userId;

		public String getEmail() {
			return email;
		}

		public String getFullname() {
			return fullname;
		}

		public int getLoginType() {
			return loginType;
		}

		public String getProfileImage() {
			return profileImage;
		}

		public String getUserId() {
			return userId;
		}
	}
}
