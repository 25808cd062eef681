package com.bratezo.superwish.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置相关的偏好：启动页停留时间、是否显示欢迎页、是否有新版本
 */
public final class SettingPrefs {

    /** How long the splash screen stays, in ms, until the welcome page info gives another. */
    private static final int DEFAULT_WELCOME_HOLD_TIME = 2000;

    private final SharedPreferences prefs;

    private SettingPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("setting_prefs", Context.MODE_PRIVATE);
    }

    /** A view of the preferences of context's application (Android keeps one store per name). */
    public static SettingPrefs getInstance(Context context) {
        return new SettingPrefs(context);
    }

    public int getWelcomeHoldTime() {
        return prefs.getInt("welcome_hold_time", DEFAULT_WELCOME_HOLD_TIME);
    }

    public void setWelcomeHoldTime(int holdTime) {
        prefs.edit().putInt("welcome_hold_time", holdTime).apply();
    }

    /** True until the first-run setup is finished. */
    public boolean isShowWelcome() {
        return prefs.getBoolean("show_welcome", true);
    }

    public void setShowWelcome(boolean show) {
        prefs.edit().putBoolean("show_welcome", show).apply();
    }

    public boolean isNewVersion() {
        return prefs.getBoolean("new_version", false);
    }

    public void setNewVersion(boolean newVersion) {
        prefs.edit().putBoolean("new_version", newVersion).apply();
    }
}
