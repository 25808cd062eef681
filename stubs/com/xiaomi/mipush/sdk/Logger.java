/*
 * Stand-in for the Xiaomi MiPush SDK's log switch (com.xiaomi.mipush.sdk.Logger): keeps the logger
 * the app sets; MiPushClient writes to it.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static volatile LoggerInterface logger;
    private static volatile boolean fileLogDisabled;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    public static void disablePushFileLog(Context context) {
        fileLogDisabled = true;
    }

    public static LoggerInterface getLogger() {
        return logger;
    }

    public static boolean isFileLogDisabled() {
        return fileLogDisabled;
    }

    static void log(String content) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(content);
        }
    }
}
