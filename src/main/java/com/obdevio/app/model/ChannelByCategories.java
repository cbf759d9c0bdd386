/*
 * Gson model of a reply whose data is a flat list of channels, reusing LiveTv's TvChannelItem
 * type, with a status code.
 */
package com.obdevio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelByCategories {

	@SerializedName("data")
	private List<LiveTv.DataItem.TvChannelItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public List<LiveTv.DataItem.TvChannelItem> getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}
}
