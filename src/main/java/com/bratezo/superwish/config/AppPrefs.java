/*
 * Wraps the private "app_prefs" store with typed getters and setters for a device id, two guide
 * flags, a push id, a profile-task flag and per-paper test results. Each setter writes one key and
 * saves it in the background with apply, and each getter falls back to a default when the key is
 * missing. Test results are kept as JSON, one key per paper id, and read back into TestRecord with
 * Gson.
 */
package com.bratezo.superwish.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratezo.superwish.adapter.evaluation.TestRecord;
import com.google.gson.Gson;

/**
 * 应用级别的偏好设置：设备id、引导页、推送、测评结果
 */
public final class AppPrefs {

    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        // The application context is used so that holding this wrapper never keeps an activity
        // alive.
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** A view of the preferences of context's application (Android keeps one store per name). */
    public static AppPrefs getInstance(Context context) {
        return new AppPrefs(context);
    }

    public String getDeviceId() {
        // An empty string, not null, means no device id has been saved yet.
        return prefs.getString("device_id", "");
    }

    public void setDeviceId(String deviceId) {
        prefs.edit().putString("device_id", deviceId).apply();
    }

    public boolean isShowUserGuide() {
        // Defaults to true, so the guide keeps showing until false is stored.
        return prefs.getBoolean("show_user_guide", true);
    }

    public void setShowUserGuide(boolean show) {
        prefs.edit().putBoolean("show_user_guide", show).apply();
    }

    public boolean isShowWelcomeGuide() {
        return prefs.getBoolean("show_welcome_guide", true);
    }

    public void setShowWelcomeGuide(boolean show) {
        prefs.edit().putBoolean("show_welcome_guide", show).apply();
    }

    public void setPushInfoUid(String regId) {
        prefs.edit().putString("push_info_uid", regId).apply();
    }

    public boolean isFillInProfileTask() {
        return prefs.getBoolean("fill_in_profile_task", false);
    }

    public void setFillInProfileTask(boolean task) {
        prefs.edit().putBoolean("fill_in_profile_task", task).apply();
    }

    /** Keeps the last result of paper id; null removes it. */
    public void savePaperTestResult(TestRecord record, int id) {
        // Each paper gets its own key, so id 7 is stored under "paper_test_result_7". The JSON
        // from record.toJson must stay readable by Gson as a TestRecord in getPaperTestResult.
        prefs.edit().putString("paper_test_result_" + id, record == null ? null : record.toJson()).apply();
    }

    public TestRecord getPaperTestResult(int id) {
        String json = prefs.getString("paper_test_result_" + id, null);
        // Returns null when nothing is stored for that id.
        return json == null ? null : new Gson().fromJson(json, TestRecord.class);
    }
}
