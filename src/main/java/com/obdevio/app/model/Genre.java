/*
 * Gson model of the genre list reply: each DataItem pairs a numeric id with a name, next to a
 * status code.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Genre {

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
	 * One genre; unlike most reply items it has setters, so app code can build or change entries
	 * after parsing.
	 */
	public static class DataItem {

		@SerializedName("genre_id")
		private int genreId;

		@SerializedName("genre_name")
		private String genreName;

		public int getGenreId() {
			return genreId;
		}

		public void setGenreId(int genreId) {
			this.genreId = genreId;
		}

		public String getGenreName() {
			return genreName;
		}

		public void setGenreName(String genreName) {
			this.genreName = genreName;
		}
	}
}
