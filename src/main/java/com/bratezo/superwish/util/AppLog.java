/*
 * Wraps android.util.Log at five levels and forwards a message only when debugEnabled is true and
 * both tag and message are non-empty. Any other call is dropped silently.
 */
package com.bratezo.superwish.util;

import android.util.Log;

import com.bratezo.superwish.config.AppConfig;

import org.apache.http.util.TextUtils;

/**
 * App Log manager
 *
 * @description 控制日志的开关
 */
public class AppLog {

    /**
     * Starts as AppConfig.DEBUG, but it is public and not final, so any code can switch all five
     * methods on or off at runtime.
     */
    public static boolean debugEnabled = AppConfig.DEBUG;

    public static void logError(String tag, String msg) {
        // TextUtils.isEmpty is true for both null and "", so a null tag or message is skipped and
        // never reaches Log.
        if (AppLog.debugEnabled && !TextUtils.isEmpty(tag)
                && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
        }
    }

    public static void logWarning(String tag, String msg) {
        if (AppLog.debugEnabled && !TextUtils.isEmpty(tag)
                && !TextUtils.isEmpty(msg)) {
            Log.w(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (AppLog.debugEnabled && !TextUtils.isEmpty(tag)
                && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (AppLog.debugEnabled && !TextUtils.isEmpty(tag)
                && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (AppLog.debugEnabled && !TextUtils.isEmpty(tag)
                && !TextUtils.isEmpty(msg)) {
            Log.v(tag, msg);
        }
    }

}
