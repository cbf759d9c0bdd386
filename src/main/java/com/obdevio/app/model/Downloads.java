/*
 * Plain record of one downloaded file, filled through setters by app code rather than by Gson
 * annotations. SessionManager stores a list of these as one JSON string, so Gson writes the field
 * names as keys and reads them back the same way; renaming a field makes older stored entries lose
 * that value.
 */
package com.obdevio.app.model;

public class Downloads {

	private String title;

	private String genre;

	private int type;

	private int seasonCount;

	private int episodeCount;

	private String image;

	private String quality;

	/**
	 * With fileName, the pair SessionManager.removeFromDownloads matches to find the entry to
	 * delete.
	 */
	private String path;

	private String fileName;

	private String source;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSeasonCount() {
		return seasonCount;
	}

	public void setSeasonCount(int seasonCount) {
		this.seasonCount = seasonCount;
	}

	public int getEpisodeCount() {
		return episodeCount;
	}

	public void setEpisodeCount(int episodeCount) {
		this.episodeCount = episodeCount;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
