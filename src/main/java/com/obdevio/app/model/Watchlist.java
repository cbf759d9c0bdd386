/*
 * Gson model of the watchlist reply, a status code and a list of saved titles with ids, names, a
 * type code and two poster URLs.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Watchlist {

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public List<DataItem> getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Separate type from HomePage.WatchlistItem despite the same keys, so code handling both needs
	 * its own mapping.
	 */
	public static class DataItem {

		@SerializedName("content_id")
		private String contentId;

		@SerializedName("content_title")
		private String contentTitle;

		@SerializedName("content_type")
		private int contentType;

		@SerializedName("horizontal_poster")
		private String horizontalPoster;

		@SerializedName("verticle_poster")
		private String verticlePoster;

		public String getContentId() {
			return contentId;
		}

		public String getContentTitle() {
			return contentTitle;
		}

		public int getContentType() {
			return contentType;
		}

		public String getHorizontalPoster() {
			return horizontalPoster;
		}

		public String getVerticlePoster() {
			return verticlePoster;
		}
	}
}
