/*
 * Static helpers that convert dp to pixels, parse numbers with fallback defaults, and format
 * durations and data sizes as strings.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class FormatUtils {
    public static final int INVALID = -1;

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Scales by densityDpi / 160 and truncates: 10 dp at densityDpi 480 gives 3.0 * 10 = 30
        // px.
        return (int) ((metrics.densityDpi / 160f) * dp);
    }

    /**
     * Returns INVALID (-1) for null or unparsable text, so an input of "-1" cannot be told apart
     * from a failure.
     */
    public static int parseIntSafe(String value) {
        int result = INVALID;
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // NOP
        }
        return result;
    }

    /**
     * Unlike parseIntSafe, the fallback value here is 0.
     */
    public static long parseLongSafe(String value) {
        long result = 0;
        try {
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {
            // NOP
        }
        return result;
    }

    /**
     * Counts whole seconds only, and shows hours only when they are nonzero. 3725000 ms gives 3725
     * s = 1 h 2 min 5 s, so "1:02:05"; 65000 ms gives "01:05".
     */
    public static String formatDuration(int milliseconds) {
        int totalSeconds = milliseconds / 1000;
        String result = "";
        int hour = totalSeconds / 3600;
        int minute = (totalSeconds - hour * 3600) / 60;
        int second = (totalSeconds - hour * 3600 - minute * 60);
        if (hour > 0) {
            result += hour + ":";
        }

        if (minute < 10) {
            result += "0" + minute + ":";
        } else {
            result += minute + ":";
        }

        if (second < 10) {
            result += "0" + second;
        } else {
            result += second;
        }

        return result;
    }

    /**
     * 2048 kilobytes gives "2.00". String.format uses the default locale, so the decimal mark may
     * be a comma.
     */
    public static String formatKilobytes(long kilobytes) {
        double sizeInMegabytes = (double) kilobytes / 1024.0;
        return String.format("%.2f", sizeInMegabytes);
    }

    public static String formatMegabytes(long bytes) {
        double sizeInMegabytes = bytes / 1024.0 / 1024.0;
        return String.format("%.2f", sizeInMegabytes);
    }
}
