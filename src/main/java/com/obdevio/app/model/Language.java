/*
 * Gson model of the language list reply, a status code plus DataItem entries that pair a numeric
 * id with a name.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Language {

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
	 * One language; its setters let app code build or edit entries without parsing JSON.
	 */
	public static class DataItem {

		@SerializedName("language_id")
		private int languageId;

		@SerializedName("language_name")
		private String languageName;

		public int getLanguageId() {
			return languageId;
		}

		public void setLanguageId(int languageId) {
			this.languageId = languageId;
		}

		public String getLanguageName() {
			return languageName;
		}

		public void setLanguageName(String languageName) {
			this.languageName = languageName;
		}
	}
}
