/*
 * Routes log output from the com.xiaomi.channel commonutils logger interface into the app's own
 * debug log, under the fixed tag "SuperwishApplication".
 */
package com.bratezo.superwish;

import com.bratezo.superwish.util.AppLog;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class AppLoggerBridge implements LoggerInterface {
    final SuperwishApplication application;

    AppLoggerBridge(SuperwishApplication application) {
        this.application = application;
    }

    /**
     * The tag passed in is ignored, so every message below carries the same fixed tag.
     */
    @Override
    public void setTag(String tag) {
    }

    @Override
    public void log(String content) {
        AppLog.logDebug("SuperwishApplication", content);
    }

    @Override
    public void log(String content, Throwable t) {
        // Passes only the message text to the debug log, the same as the one-argument form.
        AppLog.logDebug("SuperwishApplication", content);
    }
}
