/*
 * Implements the analytics hooks by writing one info log line per call under the Analytics tag,
 * with nothing sent or stored elsewhere.
 */
package com.bratezo.superwish.analytics;

import android.app.Activity;
import android.content.Context;

import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.AppUtils;

/**
 * 统计的实现：把每个事件写到日志里
 */
public class AnalyticsTracker implements AnalyticsEvents {
    private static final String TAG = "Analytics";

    @Override
    public void init(Context context) {
        // Init only logs the channel id read through the context and sets nothing up.
        AppLog.logInfo(TAG, "init, channel " + AppUtils.getChannelId(context));
    }

    @Override
    public void onEvent(String eventId) {
        AppLog.logInfo(TAG, "event " + eventId);
    }

    @Override
    public void onResume(Activity activity) {
        // Only the activity's simple class name is logged, so same-named activities in different
        // packages look alike in the log.
        AppLog.logInfo(TAG, "resume " + activity.getClass().getSimpleName());
    }

    @Override
    public void onPause(Activity activity) {
        AppLog.logInfo(TAG, "pause " + activity.getClass().getSimpleName());
    }

    @Override
    public void onPageStart(String pageName) {
        AppLog.logInfo(TAG, "page start " + pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        AppLog.logInfo(TAG, "page end " + pageName);
    }
}
