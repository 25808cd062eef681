/*
 * Wraps the private "user_prefs" store: the signed-in user's profile as Gson JSON, a user id, and
 * free-form strings and ints under keys the caller chooses. Writes go through apply and are saved
 * in the background. Reads return defaults when a key is missing: a null profile, an empty id or
 * string, or zero.
 */
package com.bratezo.superwish.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratezo.superwish.model.contact.UserProfile;
import com.google.gson.Gson;

/**
 * 用户相关的偏好：登录用户的资料、用户id、未登录时的本地数据
 */
public final class UserPrefs {

    private final SharedPreferences prefs;

    private UserPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    /** A view of the preferences of context's application (Android keeps one store per name). */
    public static UserPrefs getInstance(Context context) {
        return new UserPrefs(context);
    }

    public UserProfile getUserProfile() {
        String json = prefs.getString("user_profile", null);
        // Returns null both before any save and after clearUserProfile, so callers must check it.
        return json == null ? null : new Gson().fromJson(json, UserProfile.class);
    }

    public void saveUserProfile(UserProfile profile) {
        // A null profile stores a null value, which removes the key just as clearUserProfile does.
        prefs.edit().putString("user_profile", profile == null ? null : new Gson().toJson(profile)).apply();
    }

    public void clearUserProfile() {
        prefs.edit().remove("user_profile").apply();
    }

    public String getUserId() {
        return prefs.getString("user_id", "");
    }

    public void setUserId(String userId) {
        prefs.edit().putString("user_id", userId).apply();
    }

    /**
     * Local keys share this store with "user_profile" and "user_id", so a caller key with either
     * name overwrites them.
     */
    public String getLocalString(String key) {
        return prefs.getString(key, "");
    }

    public void saveLocalString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getLocalInt(String key) {
        // Gives 0 both for a missing key and for a stored zero.
        return prefs.getInt(key, 0);
    }

    public void saveLocalInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
