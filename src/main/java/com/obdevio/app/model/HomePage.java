/*
 * Gson model of the home-screen reply, carrying three separate lists: genre rows in data, featured
 * titles, and the user's watchlist. Each list has its own item type, even where fields overlap,
 * and a missing key leaves its list null. ContentDetail reuses the row item type ContentItem for
 * related titles.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePage {

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("featured")
	private List<FeaturedItem> featured;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	@SerializedName("watchlist")
	private List<WatchlistItem> watchlist;

	public List<DataItem> getData() {
		return data;
	}

	public List<FeaturedItem> getFeatured() {
		return featured;
	}

	public List<WatchlistItem> getWatchlist() {
		return watchlist;
	}

	/**
	 * Featured title; genre_name is one string here, and ratings and release year are strings too,
	 * so no numeric parsing happens.
	 */
	public static class FeaturedItem {

		@SerializedName("content_id")
		private String contentId;

		@SerializedName("content_title")
		private String contentTitle;

		@SerializedName("content_type")
		private int contentType;

		@SerializedName("genre_name")
		private String genreName;

		@SerializedName("ratings")
		private String ratings;

		@SerializedName("release_year")
		private String releaseYear;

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

		public String getGenreName() {
			return genreName;
		}

		public String getRatings() {
			return ratings;
		}

		public String getReleaseYear() {
			return releaseYear;
		}

		public String getVerticlePoster() {
			return verticlePoster;
		}
	}

	/**
	 * Same five fields as Watchlist.DataItem but a separate type, so the two do not convert into
	 * each other without copying.
	 */
	public static class WatchlistItem {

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

	/**
	 * One genre row: the genre's id and name plus the titles listed under it.
	 */
	public static class DataItem {

		@SerializedName("content")
		private List<ContentItem> content;

		@SerializedName("genre_id")
		private int genreId;

		@SerializedName("genre_name")
		private String genreName;

		public List<ContentItem> getContent() {
			return content;
		}

		public int getGenreId() {
			return genreId;
		}

		public String getGenreName() {
			return genreName;
		}

		/**
		 * Title card used both in home rows and in ContentDetail's more_like_this list, so any
		 * field change affects both replies.
		 */
		public static class ContentItem {

			@SerializedName("content_id")
			private String contentId;

			@SerializedName("content_title")
			private String contentTitle;

			@SerializedName("content_type")
			private int contentType;

			@SerializedName("horizontal_poster")
			private String horizontalPoster;

			/**
			 * Numeric id kept apart from the string content_id; both are read from the reply.
			 */
			@SerializedName("id")
			private int id;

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

			public int getId() {
				return id;
			}

			public String getVerticlePoster() {
				return verticlePoster;
			}
		}
	}
}
