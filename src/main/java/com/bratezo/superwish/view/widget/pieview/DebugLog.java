package com.bratezo.superwish.view.widget.pieview;

import com.bratezo.superwish.util.AppLog;

/**
 * Debug log of the pie chart, written through the app's log.
 */
class DebugLog {
    static void debug(String tag, String msg) {
        AppLog.logDebug(tag, msg);
    }
}
