/*
 * Static helpers for app-level chores: reading manifest meta-data, gathering device details into a
 * JSON string or a parameter map, toggling window fullscreen flags, synthesising key presses,
 * comparing strings and lists, querying running processes and tasks through ActivityManager,
 * formatting counts, and choosing cache file paths. Both device builders pull their values from
 * DeviceUtils and take the channel from manifest meta-data through getChannelId. Cache path
 * selection chains getCacheDirPath to getExternalCacheDir and isExternalStorageRemovable. The
 * audio and image path helpers then build on getCacheDirPath. The class keeps no state of its own.
 */
package com.bratezo.superwish.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.google.gson.JsonObject;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Returns null in four cases: either argument is null, the application has no meta-data
     * bundle, there is no string under the key, or any exception is thrown during the lookup.
     */
    public static String getMetaDataString(Context context, String key) {
        String result = null;
        if (context != null && key != null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info != null ? info.metaData : null;
                if (metaData != null) {
                    // Bundle.getString returns null when the entry is missing or is not a string,
                    // for example a meta-data value declared as an integer.
                    result = metaData.getString(key);
                }
            } catch (Exception e) {
                // NOP
            }
        }

        return result;
    }

    public static String getChannelId(Context context) {
        // Both device builders below use this for their channel field, so a missing meta-data
        // entry puts null there.
        return getMetaDataString(context, "TD_CHANNEL_ID");
    }

    public static String getClientDeviceId(Context context) {
        return "android" + DeviceUtils.getDeviceId(context);
    }

    /**
     * Adds fields to the given object, or to a new one when it is null, and returns the JSON text;
     * the caller's object is changed in place.
     */
    public static String buildDeviceInfoJson(JsonObject jsonObject, Context context) {
        jsonObject = jsonObject == null ? new JsonObject() : jsonObject;
        jsonObject.addProperty("imei", DeviceUtils.getDeviceId(context));
        jsonObject.addProperty("mac", DeviceUtils.getWifiMacAddress(context));
        jsonObject.addProperty("os", "Android");
        jsonObject.addProperty("osversion", DeviceUtils.getOsVersion());
        jsonObject.addProperty("manufacturer", DeviceUtils.getManufacturer());
        jsonObject.addProperty("model", DeviceUtils.getModel());
        // "tm" is the current time in milliseconds at build time, so two calls produce different
        // strings.
        jsonObject.addProperty("tm", System.currentTimeMillis());
        int[] screenSize = DeviceUtils.getScreenSize(context);
        // The short side always comes first, whatever the orientation: a 1920 by 1080 report and a
        // 1080 by 1920 report both become "1080x1920".
        int screenWidth = Math.min(screenSize[0], screenSize[1]);
        int screenHeight = Math.max(screenSize[0], screenSize[1]);
        jsonObject.addProperty("resolution", String.format("%dx%d", screenWidth, screenHeight));
        jsonObject.addProperty("client", "Zhiyuan");
        jsonObject.addProperty("version", DeviceUtils.getAppVersionName(context));
        jsonObject.addProperty("channel", getChannelId(context));

        String bssid = DeviceUtils.getWifiBssid(context);
        // When no bssid is available the field is left out entirely rather than added as empty.
        if (!TextUtils.isEmpty(bssid)) {
            jsonObject.addProperty("bssid", bssid);
        }
        jsonObject.addProperty("push", "xiaomi");

        return jsonObject.toString();
    }

    /**
     * When the hash algorithm is unavailable it returns the input unchanged, so callers may
     * receive an unhashed value.
     */
    public static String hashString(String s) {
        try {
            return HashUtils.hash(s);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Holds the same fields as buildDeviceInfoJson except "tm" and "bssid", and reads everything
     * from the application context instead of a passed one.
     */
    public static Map<String, String> getDeviceParams() {
        Map<String, String> params = new HashMap<>();
        params.put("imei", DeviceUtils.getDeviceId(SuperwishApplication.getAppContext()));
        params.put("mac", DeviceUtils.getWifiMacAddress(SuperwishApplication.getAppContext()));
        params.put("os", "Android");
        params.put("osversion", DeviceUtils.getOsVersion());
        params.put("manufacturer", DeviceUtils.getManufacturer());
        params.put("model", DeviceUtils.getModel());
        int[] screenSize = DeviceUtils.getScreenSize(SuperwishApplication.getAppContext());
        int screenWidth = Math.min(screenSize[0], screenSize[1]);
        int screenHeight = Math.max(screenSize[0], screenSize[1]);
        params.put("resolution", String.format("%dx%d", screenWidth, screenHeight));
        params.put("client", "Zhiyuan");
        params.put("version", DeviceUtils.getAppVersionName(SuperwishApplication.getAppContext()));
        params.put("channel", AppUtils.getChannelId(SuperwishApplication.getAppContext()));
        params.put("push", "xiaomi");
        return params;
    }

    public static void setFullscreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Clears fullscreen through the window attributes and then also clears FLAG_LAYOUT_NO_LIMITS,
     * so a no-limits layout set alongside fullscreen is dropped too.
     */
    public static void clearFullscreen(Activity activity) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Dispatches a down event and then an up event, with identical timestamps, straight to the
     * EditText, so it sees one complete press of keyCode, e.g. KeyEvent.KEYCODE_DEL to erase a
     * character.
     */
    public static void sendKeyPress(EditText edit, int keyCode) {
        long eventTime = SystemClock.uptimeMillis();
        edit.dispatchKeyEvent(new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN,
                keyCode, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                KeyEvent.FLAG_FROM_SYSTEM | KeyEvent.FLAG_VIRTUAL_HARD_KEY,
                InputDevice.SOURCE_KEYBOARD));
        edit.dispatchKeyEvent(new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP,
                keyCode, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                KeyEvent.FLAG_FROM_SYSTEM | KeyEvent.FLAG_VIRTUAL_HARD_KEY,
                InputDevice.SOURCE_KEYBOARD));
    }

    public static boolean equalsNullSafe(String left, String right) {
        // Two nulls count as equal; a null on only one side gives false.
        return (left == null && right == null) || (left != null && left.equals(right));
    }

    /**
     * Compares sizes first, then the elements pairwise in order with equals, so [a, b] and [b, a]
     * are not equal.
     */
    public static boolean listsEqual(List l1, List l2) {
        boolean sameLength = l1.size() == l2.size();

        boolean sameElements = false;
        if (sameLength) {
            for (int i = 0; i < l1.size(); i++) {
                if (!l1.get(i).equals(l2.get(i))) {
                    return false;
                }
            }
            sameElements = true;
        }
        return sameElements;
    }

    @TargetApi(9)
    public static boolean isExternalStorageRemovable() {
        // Below API 9 the storage is treated as removable, so getCacheDirPath then decides on
        // mount state alone.
        if (Build.VERSION.SDK_INT >= 9) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    /**
     * Matches only a process whose name equals the package name and whose importance is
     * IMPORTANCE_FOREGROUND; a null process list gives false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {
                if (processInfo.processName.equals(packageName) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike isAppInForeground, any importance counts here; only the process name has to equal the
     * package name.
     */
    public static boolean isAppProcessRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    @SuppressWarnings("deprecation")
    public static boolean restoreTopTask(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(20);
        String packageName = context.getPackageName();
        for (int i = 0; i < appTasks.size(); i++) {
            if (packageName.equals(appTasks.get(i).topActivity.getPackageName())) {

                String clzName = appTasks.get(i).topActivity
                        .getClassName();
                Intent activityIntent = new Intent();
                activityIntent.setAction(Intent.ACTION_MAIN);
                activityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                try {
                    activityIntent.setComponent(new ComponentName(
                            context, Class.forName(clzName)));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // NEW_TASK lets a non-activity context start the activity, and REORDER_TO_FRONT
                // brings an existing instance forward instead of stacking another one.
                activityIntent
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(activityIntent);
                // Returns true once the intent is sent; returns false when no listed task belongs
                // to this package.
                return true;
            }
        }

        return false;
    }

    @SuppressWarnings("deprecation")
    public static boolean isTopActivityRoot(Context context) {
        ActivityManager m = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = m.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ActivityManager.RunningTaskInfo runningTask = tasks.get(0);
            if (runningTask != null) {
                return runningTask.numActivities <= 1;
            }
        }
        return true;
    }

    /**
     * Values under 1000 come back as they are. Larger values become thousands with one truncated
     * decimal: 12345 gives 12, and 345 / 100 = 3, so "12.3k". From 100000 up the result is fixed
     * at "99.9k".
     */
    public static String formatCount(final int count) {
        if (count < 1000) {
            return String.valueOf(count);
        } else if (count >= 100000) {
            return "99.9k";
        } else {
            final int wan = count / 1000;
            return wan + "." + count % 1000 / 100 + "k";
        }
    }

    /**
     * Any failure while reading package info falls back to the app_version_name string resource.
     */
    public static String getVersionName(final Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (final Exception e) {
            return context.getString(R.string.app_version_name);
        }
    }

    /**
     * Get external path like /sdcard/Android/data/com.example/cache
     * from Android version 2.2
     */
    public static File getExternalCacheDir(Context context) {
        // Returns null on older APIs or when storage is not mounted; getCacheDirPath treats that
        // null as the signal to use internal storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {// 兼容API 8
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return context.getExternalCacheDir();
            }
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static String getCacheDirPath(Context context) {
        // External storage is tried when it is mounted, or when it is built in and cannot be
        // removed.
        int hasExternalStorage = (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) || !isExternalStorageRemovable()) ? 1
                : 0;

        File cacheFile = null;
        if (hasExternalStorage != 0) {
            cacheFile = getExternalCacheDir(context);
        } else {
            cacheFile = context.getCacheDir();
        }

        // getExternalCacheDir can return null even when storage was judged available, so this
        // falls back to the internal cache directory.
        cacheFile = cacheFile == null ? context.getCacheDir() : cacheFile;

        // The path always ends with a separator so callers can append a name directly, as
        // getAudioFilePath does with "audio".
        return cacheFile.getPath() + File.separator;
    }

    /**
     * Creates the audio subdirectory when it is missing and returns a path named "audio<current
     * millis>.amr" inside it; the file itself is not created.
     */
    public static String getAudioFilePath(Context context) {
        String dirPath = getCacheDirPath(context) + "audio";
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        dirPath += File.separator + "audio" + System.currentTimeMillis() + ".amr";

        return dirPath;
    }

    /**
     * Uses the same scheme as getAudioFilePath, with an "image" directory and a .jpg name.
     */
    public static String getImageFilePath(Context context) {
        String dirPath = getCacheDirPath(context) + "image";
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        dirPath += File.separator + "image" + System.currentTimeMillis() + ".jpg";
        return dirPath;
    }
}
