/*
 * Persists session data in one private SharedPreferences file: model objects are stored as Gson
 * JSON strings under fixed keys, while primitives go through generic key-based getters and
 * setters. Downloads are kept as one JSON array that each change reads, edits and writes back
 * whole. Every write uses apply, so it returns before the disk write finishes.
 */
package com.obdevio.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdevio.app.model.AllSubscriptionData;
import com.obdevio.app.model.AppSetting;
import com.obdevio.app.model.Downloads;
import com.obdevio.app.model.UserRegistration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SessionManager {

    private static final String USER = "user";
    private static final String SETTINGS = "app_settings";
    private static final String SUBSCRIPTION = "subscription_data";
    private static final String DOWNLOADS = "downloads";
    private static final String BRANCH = "branch_data";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences("obdevio_session", Context.MODE_PRIVATE);
    }

    private <T> T get(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        // A key never saved yields null instead of a default object, so callers must handle a
        // missing user, settings or subscription.
        return json == null ? null : gson.fromJson(json, type);
    }

    private void put(String key, Object value) {
        prefs.edit().putString(key, gson.toJson(value)).apply();
    }

    public UserRegistration.Data getUser() {
        return get(USER, UserRegistration.Data.class);
    }

    public void saveUser(UserRegistration.Data user) {
        put(USER, user);
    }

    public AppSetting getAppSettings() {
        return get(SETTINGS, AppSetting.class);
    }

    public void saveSettingData(AppSetting setting) {
        put(SETTINGS, setting);
    }

    public AllSubscriptionData getSubscriptionData() {
        return get(SUBSCRIPTION, AllSubscriptionData.class);
    }

    public void saveSubscriptionData(AllSubscriptionData data) {
        put(SUBSCRIPTION, data);
    }

    public boolean getBooleanValue(String key) {
        return prefs.getBoolean(key, false);
    }

    public void saveBooleanValue(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getIntValue(String key) {
        // Returns -1 for a missing key, so a stored -1 cannot be told apart from no value.
        return prefs.getInt(key, -1);
    }

    public void saveIntValue(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getStringValue(String key) {
        return prefs.getString(key, null);
    }

    public void saveStringValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getBranchData() {
        return prefs.getString(BRANCH, null);
    }

    public void removeBranchData() {
        prefs.edit().remove(BRANCH).apply();
    }

    public List<Downloads> getDownloads() {
        // A missing key falls back to "[]", giving an empty list; the null check covers stored
        // JSON that Gson parses to null.
        List<Downloads> list = gson.fromJson(prefs.getString(DOWNLOADS, "[]"), new TypeToken<List<Downloads>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Appends without checking for an equal entry, so adding the same file twice stores it twice.
     */
    public void addToDownloads(Downloads downloads) {
        List<Downloads> list = getDownloads();
        list.add(downloads);
        put(DOWNLOADS, list);
    }

    public void removeFromDownloads(Downloads downloads) {
        List<Downloads> list = getDownloads();
        for (int i = 0; i < list.size(); i++) {
            // Objects.equals treats two nulls as equal, so entries with null path and fileName
            // match a query with both null; only the first match is removed, e.g. of two entries
            // with path /d and file a.mp4, one remains.
            if (Objects.equals(list.get(i).getPath(), downloads.getPath())
                    && Objects.equals(list.get(i).getFileName(), downloads.getFileName())) {
                list.remove(i);
                break;
            }
        }
        put(DOWNLOADS, list);
    }

    public void clear() {
        // Removes every key in the file, including the user, settings and saved downloads list.
        prefs.edit().clear().apply();
    }
}
