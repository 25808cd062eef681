/*
 * Reads device properties from Android system services, hidden system properties and sysfs files:
 * identifiers, hardware, storage and screen details, with fallbacks when a source is missing or
 * fails. getDeviceId builds a stable ID by trying the telephony ID first, then the value saved in
 * AppPrefs, and finally generating one and saving it. The synchronized static methods all lock on
 * the class, so ID lookups and the SD-card CID read never run at the same time.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bratezo.superwish.config.AppPrefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URLEncoder;

/**
 * Device property and system info utility
 */
public final class DeviceUtils {

    /**
     * A null context gives an empty string. In every other case the result is non-empty, because
     * whichever fallback runs last stores the new value in AppPrefs, so later calls return that
     * same value.
     */
    public synchronized static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        } else {
            String deviceId = null;
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager == null || TextUtils.isEmpty(manager.getDeviceId())) {
                    // A second service name is tried when the standard telephony lookup gives no
                    // ID. If no service is registered under that name, the lookup returns null and
                    // the saved or generated ID is used instead.
                    manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE + 1);
                }
                if (manager != null) {
                    deviceId = manager.getDeviceId();
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = AppPrefs.getInstance(context).getDeviceId();
                }
                if (TextUtils.isEmpty(deviceId)) {
                    // The seed is the Android ID with the current millisecond time appended,
                    // URL-encoded so it can be stored and sent as plain text. Because of the
                    // timestamp, a value generated after a reinstall differs from the one
                    // generated before it.
                    String seed = getAndroidId(context);
                    seed += System.currentTimeMillis();
                    deviceId = URLEncoder.encode(seed, "utf-8");
                    AppPrefs.getInstance(context).setDeviceId(deviceId);
                }
            } catch (Exception e) {
                // Any exception in the chain above, including a refused permission, ends up here.
                // The fallback is the saved ID or, failing that, "ID" plus the current time in
                // milliseconds, which is then persisted.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = AppPrefs.getInstance(context).getDeviceId();
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = "ID" + System.currentTimeMillis();
                    AppPrefs.getInstance(context).setDeviceId(deviceId);
                }
            }

            return deviceId;
        }
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public synchronized static String getSimSerial(Context context) {
        return context == null ? "" : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
    }

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public synchronized static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Returns "" for a null context but null when WiFi or its MAC is unavailable, so callers must
     * handle both.
     */
    public static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifi != null) {
                    WifiInfo info = wifi.getConnectionInfo();
                    if (info != null && info.getMacAddress() != null) {
                        return info.getMacAddress();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads the ro.serialno property through reflection on the hidden SystemProperties class. The
     * result is null if the class or method cannot be reached.
     */
    public static String getSerialNumber() {
        String serial = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
        }

        return serial;
    }

    /**
     * The width and height are in pixels for the current orientation, so the two values swap when
     * the screen rotates.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return new int[] {
                width, height
        };
    }

    /**
     * Checks mmcblk0 to mmcblk2 in order and returns the first non-empty line read from a device's
     * cid file. If no directory exists, every read is empty, or an IOException occurs, the result
     * is null.
     */
    public synchronized static String getSdCardCid() {
        String paths[] = {"/sys/block/mmcblk0", "/sys/block/mmcblk1", "/sys/block/mmcblk2"};
        String cid = null;
        try {
            for (String p : paths) {
                File f = new File(p);
                if (f.exists() && f.isDirectory()) {
                    Process p2 = Runtime.getRuntime().exec("cat " + p + "/device/cid");
                    BufferedReader in = new BufferedReader(new InputStreamReader(p2.getInputStream()));
                    // The finally block closes the reader and destroys the child process even when
                    // readLine throws.
                    try {
                        cid = in.readLine();
                    } finally {
                        in.close();
                        p2.destroy();
                    }
                    if (!TextUtils.isEmpty(cid)) {
                        return cid;
                    }
                }
            }
            cid = null;
        } catch (IOException e) {
            e.printStackTrace();
            cid = null;
        }

        return cid;
    }

    public static String getWifiBssid(Context context) {
        String wifiBssid = null;
        if (context != null) {
            WifiInfo info = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (info != null) {
                wifiBssid = info.getBSSID();
            }
        }

        return wifiBssid;
    }

    /**
     * Counts the entries under the CPU sysfs directory that CpuFileFilter accepts. If listFiles
     * returns null, the dereference throws, the exception is swallowed, and the count stays 1.
     */
    public static int getCpuCount() {
        int count = 1;
        try {
            // 得到文件列表
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFileFilter());
            count = files.length;
        } catch (Exception e) {

        }
        return count;
    }

    public static String getAppVersionName(Context context) {
        String versionName = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The value is in milliseconds. When the setting is absent, 15000 is returned.
     */
    public static int getScreenOffTimeout(Context context) {
        int second = 15 * 1000;
        try {
            second = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return second;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    //获取SD卡可用空间
    public static long getAvailableExternalBytes() {
        // The result is the available block count times the block size. For example, 1000 blocks
        // of 4096 bytes give 4,096,000. It is 0 when storage is not mounted.
        long availableExternalBytes = 0;
        if (isExternalStorageMounted()) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            availableExternalBytes = availCount * blockSize;/*单位为byte*/
        }
        return availableExternalBytes;
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

	/**
	 * Uses the external storage root when it is mounted. Otherwise it uses the app's folder under
	 * the system data directory, built from the package name.
	 */
	public static String getStorageRootPath(Context context) {
		String path;
		if (DeviceUtils.isExternalStorageMounted()) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			path = Environment.getDataDirectory().getAbsolutePath() + "/data/" + context.getPackageName();
		}
		return path;
	}
}
