/*
 * Static helpers for density conversion, screen size, orientation and screen-size checks, and
 * action bar height, read from a Context's resources, theme or window service. isLandscape,
 * isLargeScreen and getActionBarHeight treat a null Context as false or 0. dpToPx, pxToDp,
 * getScreenSize and isXLargeScreen need a non-null Context.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Throwing makes instantiation fail even through reflection.
     */
    private ScreenUtils() {
        throw new AssertionError();
    }

    /**
     * The float result is truncated: 48 dp at density 2.625 is 126.0 and gives 126, while 33 dp at
     * density 1.5 is 49.5 and gives 49.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isLandscape(Context context) {
        boolean bool = false;
        if (context == null) {
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bool = true;
        }

        return bool;
    }

    public static boolean isActionBarOverlay(Window window) {
        return window.hasFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * convert px to its equivalent dp
     * <p/>
     * 将px转换为与之相等的dp
     */
    public static int pxToDp(Context context, int px) {
        // Adding 0.5 before the cast rounds to nearest for non-negative px: 100 px at density 3
        // gives 33, and 50 px at density 3 (16.67) gives 17.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static boolean isLargeScreenLandscape(Context context) {
        return isLandscape(context) && isLargeScreen(context);
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = windowManager.getDefaultDisplay();
        Point size = new Point();
        mDisplay.getSize(size);
        return size;
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).y;
    }

    /**
     * Large and xlarge both count here, unlike isXLargeScreen, which needs exactly xlarge.
     */
    public static boolean isLargeScreen(Context context) {
        boolean bool = false;
        if (context == null) {
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            bool = true;
        }
        return bool;
    }

    public static boolean isXLargeScreen(Context context) {
        boolean result = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        return result;
    }

    /**
     * Falls back to 48 dp when the theme is null or lacks actionBarSize; a null Context gives 0.
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight;
        if (context == null) {
            actionBarHeight = 0;
        } else {
            TypedValue tv = new TypedValue();
            if (context.getTheme() != null
                    && context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources()
                        .getDisplayMetrics());
            } else {
                actionBarHeight = dpToPx(context, 48);
            }
        }
        return actionBarHeight;
    }
}
