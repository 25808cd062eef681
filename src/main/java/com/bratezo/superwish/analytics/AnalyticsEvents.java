/*
 * Declares the analytics hooks: init, named events, activity resume and pause, and start and end
 * calls for named pages.
 */
package com.bratezo.superwish.analytics;

import android.app.Activity;
import android.content.Context;

/**
 * 统计：应用启动、自定义事件、页面和界面的进入与离开
 */
public interface AnalyticsEvents {

    void init(Context context);

    void onEvent(String eventId);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onPageStart(String pageName);

    void onPageEnd(String pageName);
}
