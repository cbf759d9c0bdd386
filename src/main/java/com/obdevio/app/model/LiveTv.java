/*
 * Gson model of the live-TV reply: a list of categories, each with an id, image, name and its own
 * list of channels. TvChannelItem is also the element type of ChannelByCategories, so both replies
 * parse channels the same way.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveTv {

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

	public static class DataItem {

		@SerializedName("category_id")
		private int categoryId;

		@SerializedName("category_image")
		private String categoryImage;

		@SerializedName("category_name")
		private String categoryName;

		/**
		 * Channels in this category; null when the key is missing from the reply.
		 */
		@SerializedName("tv_channel")
		private List<TvChannelItem> tvChannel;

		public int getCategoryId() {
			return categoryId;
		}

		public String getCategoryImage() {
			return categoryImage;
		}

		public String getCategoryName() {
			return categoryName;
		}

		public List<TvChannelItem> getTvChannel() {
			return tvChannel;
		}

		/**
		 * One channel with its stream source string and two int codes, access_type and
		 * source_type, whose values are not interpreted here.
		 */
		public static class TvChannelItem {

			@SerializedName("access_type")
			private int accessType;

			@SerializedName("channel_id")
			private String channelId;

			@SerializedName("channel_image")
			private String channelImage;

			@SerializedName("channel_name")
			private String channelName;

			@SerializedName("source")
			private String source;

			@SerializedName("source_type")
			private int sourceType;

			public int getAccessType() {
				return accessType;
			}

			public String getChannelId() {
				return channelId;
			}

			public String getChannelImage() {
				return channelImage;
			}

			public String getChannelName() {
				return channelName;
			}

			public String getSource() {
				return source;
			}

			public int getSourceType() {
				return sourceType;
			}
		}
	}
}
