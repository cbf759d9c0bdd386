/*
 * Gson model of the subscription-plan reply, holding one monthly and one yearly PackageItem plus a
 * status code. SessionManager saves a whole instance as JSON and reads it back, so these field
 * names also fix the stored format.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

public class AllSubscriptionData {

	@SerializedName("message")
	private String message;

	@SerializedName("monthly_data")
	private PackageItem monthlyData;

	@SerializedName("status")
	private int status;

	@SerializedName("yearly_data")
	private PackageItem yearlyData;

	public PackageItem getMonthlyData() {
		return monthlyData;
	}

	public int getStatus() {
		return status;
	}

	public PackageItem getYearlyData() {
		return yearlyData;
	}

	public static class PackageItem {

		@SerializedName("android_product_id")
		private String androidProductId;

		@SerializedName("currency")
		private String currency;

		@SerializedName("days")
		private int days;

		@SerializedName("package_id")
		private int packageId;

		@SerializedName("package_name")
		private String packageName;

		/**
		 * Price as read from a JSON number; it stays 0.0 when the key is missing.
		 */
		@SerializedName("price")
		private double price;

		public String getAndroidProductId() {
			return androidProductId;
		}

		public String getCurrency() {
			return currency;
		}

		public int getPackageId() {
			return packageId;
		}

		public String getPackageName() {
			return packageName;
		}

		public double getPrice() {
			return price;
		}
	}
}
