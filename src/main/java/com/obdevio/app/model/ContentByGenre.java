/*
 * Maps the genre content list reply. Gson parses the data array into AllContent.DataItem elements,
 * so each item uses that class's key mappings. The nested DataItem declares its own mapping of
 * content keys, with content_type and id as ints and content_id as a String.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentByGenre {

	@SerializedName("data")
	private List<AllContent.DataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * Returns null, not an empty list, when the reply has no data key.
	 */
	public List<AllContent.DataItem> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public static class DataItem {

		@SerializedName("content_id")
		private String contentId;

		@SerializedName("content_title")
		private String contentTitle;

		@SerializedName("content_type")
		private int contentType;

		@SerializedName("horizontal_poster")
		private String horizontalPoster;

		@SerializedName("id")
		private int id;

		@SerializedName("verticle_poster")
		private String verticlePoster;

		public String getContentTitle() {
			return contentTitle;
		}

		public int getContentType() {
			return contentType;
		}

		public String getContentId() {
			return contentId;
		}

		public String getHorizontalPoster() {
			return horizontalPoster;
		}

		public int getId() {
			return id;
		}

		public String getVerticlePoster() {
			return verticlePoster;
		}
	}
}
