/*
 * Holds the app settings reply that Gson builds from JSON: a top-level status and message, plus an
 * ads block and a data block, each read through getters. Gson fills the private fields by
 * reflection using each @SerializedName key, so a key missing from the JSON leaves its field null
 * for objects and 0 for ints. Only the nested Data type has setters, which let callers overwrite
 * the app name, version and live TV flag after parsing.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

public class AppSetting{

	@SerializedName("ads")
	private Ads ads;

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public Ads getAds(){
		return ads;
	}

	public Data getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}

	public static class Ads{

		@SerializedName("ads_id")
		private int adsId;

		@SerializedName("android_admob_banner_id")
		private String androidAdmobBannerId;

		/**
		 * Typed Object rather than String, so Gson stores whatever JSON type arrives: a string
		 * stays a String, a number becomes a Double, an object becomes a map, and JSON null stays
		 * null. Callers must check the runtime type before using it, unlike the iOS ids below,
		 * which are plain Strings.
		 */
		@SerializedName("android_admob_interestitial_id")
		private Object androidAdmobInterestitialId;

		@SerializedName("android_admob_native_id")
		private Object androidAdmobNativeId;

		@SerializedName("android_admob_rewarded_id")
		private Object androidAdmobRewardedId;

		@SerializedName("created_at")
		private String createdAt;

		@SerializedName("ios_admob_banner_id")
		private String iosAdmobBannerId;

		@SerializedName("ios_admob_interestitial_id")
		private String iosAdmobInterestitialId;

		@SerializedName("ios_admob_native_id")
		private String iosAdmobNativeId;

		@SerializedName("ios_admob_rewarded_id")
		private String iosAdmobRewardedId;

		@SerializedName("updated_at")
		private String updatedAt;

		public Object getAndroidAdmobInterestitialId(){
			return androidAdmobInterestitialId;
		}

		public Object getAndroidAdmobNativeId(){
			return androidAdmobNativeId;
		}

		public String getIosAdmobNativeId(){
			return iosAdmobNativeId;
		}

		public String getIosAdmobInterestitialId(){
			return iosAdmobInterestitialId;
		}

		public Object getAndroidAdmobRewardedId(){
			return androidAdmobRewardedId;
		}

		public String getUpdatedAt(){
			return updatedAt;
		}

		public int getAdsId(){
			return adsId;
		}

		public String getAndroidAdmobBannerId(){
			return androidAdmobBannerId;
		}

		public String getIosAdmobBannerId(){
			return iosAdmobBannerId;
		}

		public String getCreatedAt(){
			return createdAt;
		}

		public String getIosAdmobRewardedId(){
			return iosAdmobRewardedId;
		}
	}

	public static class Data{

		@SerializedName("app_name")
		private String appName;

		@SerializedName("app_version")
		private String appVersion;

		@SerializedName("created_at")
		private String createdAt;

		/**
		 * Object, so its runtime type depends on the JSON value, as with the Object ad ids.
		 */
		@SerializedName("google_play_licence_key")
		private Object googlePlayLicenceKey;

		@SerializedName("id")
		private int id;

		/**
		 * The JSON key is is_live_tv_enable, but the field drops the is prefix. As an int it holds
		 * whatever number the server sends, and 0 when the key is absent.
		 */
		@SerializedName("is_live_tv_enable")
		private int liveTvEnable;

		@SerializedName("more_apps_url")
		private String moreAppsUrl;

		@SerializedName("privacy_url")
		private String privacyUrl;

		@SerializedName("terms_url")
		private String termsUrl;

		@SerializedName("updated_at")
		private String updatedAt;

		public String getAppVersion() {
			return appVersion;
		}

		public void setAppVersion(String appVersion) {
			this.appVersion = appVersion;
		}

		public String getAppName() {
			return appName;
		}

		public void setAppName(String appName) {
			this.appName = appName;
		}

		public int getLiveTvEnable() {
			return liveTvEnable;
		}

		public void setLiveTvEnable(int liveTvEnable) {
			this.liveTvEnable = liveTvEnable;
		}

		public String getUpdatedAt(){
			return updatedAt;
		}

		public String getTermsUrl(){
			return termsUrl;
		}

		public String getPrivacyUrl(){
			return privacyUrl;
		}

		public String getCreatedAt(){
			return createdAt;
		}

		public int getId(){
			return id;
		}

		public Object getGooglePlayLicenceKey(){
			return googlePlayLicenceKey;
		}

		public String getMoreAppsUrl(){
			return moreAppsUrl;
		}
	}
}
