/*
 * Describes the JSON reply to a profile update as read by Gson: status and message at the top, the
 * user record in Data, and that user's subscriptions as a list of SubscriptionDataItem. Fields are
 * set only by Gson's reflection through the @SerializedName keys and are exposed through getters,
 * so a key absent from the reply leaves null or 0. Flags such as is_premium and is_subscribed stay
 * raw ints, and reading their values is left to callers.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserUpdateProfile{

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public Data getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}

	public static class Data{

		@SerializedName("device_token")
		private String deviceToken;

		@SerializedName("device_type")
		private int deviceType;

		@SerializedName("email")
		private String email;

		@SerializedName("fullname")
		private String fullname;

		@SerializedName("id")
		private int id;

		@SerializedName("identity")
		private String identity;

		@SerializedName("is_premium")
		private int isPremium;

		@SerializedName("is_subscribed")
		private int isSubscribed;

		@SerializedName("login_type")
		private int loginType;

		/**
		 * Object, so Gson keeps a JSON string as a String, a number as a Double and null as null.
		 */
		@SerializedName("profile_image")
		private Object profileImage;

		@SerializedName("status")
		private int status;

		/**
		 * This key is capitalized, unlike the snake_case keys around it, so it must match the
		 * server exactly. A missing key gives a null list, not an empty one.
		 */
		@SerializedName("SubscriptionData")
		private List<SubscriptionDataItem> subscriptionData;

		@SerializedName("user_id")
		private String userId;

		public int getLoginType() {
			return loginType;
		}

		public int getDeviceType() {
			return deviceType;
		}

		public Object getProfileImage() {
			return profileImage;
		}

		public int getIsPremium() {
			return isPremium;
		}

		public String getUserId() {
			return userId;
		}

		public String getIdentity() {
			return identity;
		}

		public String getDeviceToken(){
			return deviceToken;
		}

		public List<SubscriptionDataItem> getSubscriptionData() {
			return subscriptionData;
		}

		public int getIsSubscribed() {
			return isSubscribed;
		}

		public int getId(){
			return id;
		}

		public String getFullname(){
			return fullname;
		}

		public String getEmail(){
			return email;
		}

		public int getStatus(){
			return status;
		}

		public static class SubscriptionDataItem{

			/**
			 * Declared int, so Gson accepts only whole JSON numbers here, and a value with a
			 * fraction fails the whole parse.
			 */
			@SerializedName("amount")
			private int amount;

			@SerializedName("content_id")
			private String contentId;

			@SerializedName("created_at")
			private String createdAt;

			@SerializedName("currency")
			private String currency;

			/**
			 * days, summary, transactionId and updatedAt are Object, so their runtime type follows
			 * the JSON value; for example, 30 arrives as the Double 30.0.
			 */
			@SerializedName("days")
			private Object days;

			/**
			 * Start, expiry and creation dates stay as unparsed Strings, so any date comparison
			 * must parse them first.
			 */
			@SerializedName("expired_date")
			private String expiredDate;

			@SerializedName("id")
			private int id;

			@SerializedName("is_delete")
			private int isDelete;

			@SerializedName("package_id")
			private int packageId;

			@SerializedName("payment_type")
			private int paymentType;

			@SerializedName("start_date")
			private String startDate;

			@SerializedName("subscription_id")
			private String subscriptionId;

			@SerializedName("summary")
			private Object summary;

			@SerializedName("transaction_id")
			private Object transactionId;

			@SerializedName("updated_at")
			private Object updatedAt;

			@SerializedName("user_id")
			private String userId;

			public Object getTransactionId() {
				return transactionId;
			}

			public Object getSummary() {
				return summary;
			}

			public int getAmount() {
				return amount;
			}

			public String getContentId() {
				return contentId;
			}

			public String getCreatedAt() {
				return createdAt;
			}

			public int getPackageId() {
				return packageId;
			}

			public String getExpiredDate() {
				return expiredDate;
			}

			public int getIsDelete() {
				return isDelete;
			}

			public String getSubscriptionId() {
				return subscriptionId;
			}

			public int getPaymentType() {
				return paymentType;
			}

			public Object getUpdatedAt() {
				return updatedAt;
			}

			public String getUserId() {
				return userId;
			}

			public Object getDays() {
				return days;
			}

			public String getCurrency() {
				return currency;
			}

			public int getId() {
				return id;
			}

			public String getStartDate() {
				return startDate;
			}
		}
	}
}
