/*
 * Gson model of the detail reply for one title, wrapped as data plus status and message. Data
 * holds the title's fields and several nested lists: cast, seasons whose episodes carry their own
 * sources and subtitles, title-level sources and subtitles, and related titles typed as HomePage's
 * ContentItem. Any list whose key is absent stays null rather than empty, so callers must check
 * before iterating.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentDetail {

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public Data getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}

	public static class Data {

		@SerializedName("cast")
		private List<CastItem> cast;

		@SerializedName("content_id")
		private String contentId;

		@SerializedName("content_title")
		private String contentTitle;

		@SerializedName("content_type")
		private int contentType;

		@SerializedName("description")
		private String description;

		@SerializedName("duration")
		private String duration;

		/**
		 * Genres arrive as a JSON array of strings here, while HomePage.FeaturedItem holds
		 * genre_name as one string.
		 */
		@SerializedName("genre_name")
		private List<String> genreName;

		@SerializedName("horizontal_poster")
		private String horizontalPoster;

		/**
		 * Kept as an int rather than a boolean, so Gson expects a JSON number for this key.
		 */
		@SerializedName("is_added_to_watchlist")
		private int isAddedToWatchlist;

		/**
		 * Shares HomePage.DataItem.ContentItem, so a change to that class also changes how this
		 * list is parsed.
		 */
		@SerializedName("more_like_this")
		private List<HomePage.DataItem.ContentItem> moreLikeThis;

		@SerializedName("ratings")
		private String ratings;

		@SerializedName("release_year")
		private String releaseYear;

		@SerializedName("season")
		private List<SeasonItem> season;

		/**
		 * Sources at the title level; each episode in season has its own sources list of the same
		 * type.
		 */
		@SerializedName("source")
		private List<SourceItem> source;

		@SerializedName("subtitles")
		private List<SubtitlesItem> subtitles;

		/**
		 * View count as an int, so it holds values only up to Integer.MAX_VALUE; Gson fails on a
		 * larger number.
		 */
		@SerializedName("total_view")
		private int totalView;

		@SerializedName("trailer_url")
		private String trailerUrl;

		@SerializedName("verticle_poster")
		private String verticlePoster;

		public List<CastItem> getCast() {
			return cast;
		}

		public String getContentId() {
			return contentId;
		}

		public String getContentTitle() {
			return contentTitle;
		}

		public int getContentType() {
			return contentType;
		}

		public String getDescription() {
			return description;
		}

		public String getDuration() {
			return duration;
		}

		public List<String> getGenreName() {
			return genreName;
		}

		public String getHorizontalPoster() {
			return horizontalPoster;
		}

		public int getIsAddedToWatchlist() {
			return isAddedToWatchlist;
		}

		public List<HomePage.DataItem.ContentItem> getMoreLikeThis() {
			return moreLikeThis;
		}

		public String getRatings() {
			return ratings;
		}

		public String getReleaseYear() {
			return releaseYear;
		}

		public List<SeasonItem> getSeason() {
			return season;
		}

		public List<SourceItem> getSource() {
			return source;
		}

		public List<SubtitlesItem> getSubtitles() {
			return subtitles;
		}

		public int getTotalView() {
			return totalView;
		}

		public String getTrailerUrl() {
			return trailerUrl;
		}

		public String getVerticlePoster() {
			return verticlePoster;
		}

		/**
		 * One playable source; the same type is used for the title's own sources and for each
		 * episode's sources.
		 */
		public static class SourceItem {

			@SerializedName("access_type")
			private int accessType;

			@SerializedName("source")
			private String source;

			@SerializedName("source_id")
			private String sourceId;

			@SerializedName("source_quality")
			private String sourceQuality;

			@SerializedName("source_type")
			private int sourceType;

			/**
			 * Has no SerializedName, so Gson matches it by its own field name; when the reply
			 * lacks that key it stays false unless set directly, as the public field allows.
			 */
			public boolean isDownloadPending;

			public boolean isDownloaded;

			public int getAccessType() {
				return accessType;
			}

			public String getSource() {
				return source;
			}

			public String getSourceId() {
				return sourceId;
			}

			public String getSourceQuality() {
				return sourceQuality;
			}

			public int getSourceType() {
				return sourceType;
			}
		}

		/**
		 * Pairs a language name with a subtitle file reference, both taken as strings.
		 */
		public static class SubtitlesItem {

			@SerializedName("language_name")
			private String languageName;

			@SerializedName("subtitle_file")
			private String subtitleFile;

			public String getLanguageName() {
				return languageName;
			}

			public String getSubtitleFile() {
				return subtitleFile;
			}
		}

		public static class CastItem {

			@SerializedName("cast_image")
			private String castImage;

			@SerializedName("cast_name")
			private String castName;

			public String getCastImage() {
				return castImage;
			}

			public String getCastName() {
				return castName;
			}
		}

		/**
		 * One season, with its own trailer URL and its episodes in reply order.
		 */
		public static class SeasonItem {

			@SerializedName("episodes")
			private List<EpisodesItem> episodes;

			@SerializedName("season_id")
			private String seasonId;

			@SerializedName("season_name")
			private String seasonName;

			@SerializedName("trailer_url")
			private String trailerUrl;

			public List<EpisodesItem> getEpisodes() {
				return episodes;
			}

			public String getSeasonId() {
				return seasonId;
			}

			public String getSeasonName() {
				return seasonName;
			}

			public String getTrailerUrl() {
				return trailerUrl;
			}

			/**
			 * One episode; its sources and subtitles reuse the title-level SourceItem and
			 * SubtitlesItem types, so both levels are parsed alike.
			 */
			public static class EpisodesItem {

				@SerializedName("duration")
				private String duration;

				@SerializedName("episode_id")
				private String episodeId;

				@SerializedName("episode_image")
				private String episodeImage;

				@SerializedName("episode_title")
				private String episodeTitle;

				@SerializedName("sources")
				private List<SourceItem> sources;

				@SerializedName("subtitles")
				private List<SubtitlesItem> subtitles;

				public String getDuration() {
					return duration;
				}

				public String getEpisodeId() {
					return episodeId;
				}

				public String getEpisodeImage() {
					return episodeImage;
				}

				public String getEpisodeTitle() {
					return episodeTitle;
				}

				public List<SourceItem> getSources() {
					return sources;
				}

				public List<SubtitlesItem> getSubtitles() {
					return subtitles;
				}
			}
		}
	}
}
