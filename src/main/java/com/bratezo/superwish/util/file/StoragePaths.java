/*
 * Builds absolute directory paths for app data by joining the storage root that DeviceUtils
 * reports for the application context with fixed relative suffixes. Each getter asks for the root
 * again on every call, so the result always follows the current root.
 */
package com.bratezo.superwish.util.file;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.util.DeviceUtils;

/**
 * 存储卡相关路径
 */
public class StoragePaths {

    /**
     * Every suffix both starts and ends with a slash, so each result ends in a separator. A root
     * that already ends in "/" gives a doubled separator, e.g. "/sd/" + "/zhiyuan/update/" gives
     * "/sd//zhiyuan/update/".
     */
    private static final String zhiyuanDir = "/zhiyuan/"; // 内置存储卡应用数据目录
    /**
     * Nested under zhiyuanDir; by the Unix convention the leading dot in ".download" marks the
     * folder as hidden.
     */
    public static final String downloadDir = "/zhiyuan/.download/"; // 下载目录
    public static final String updateDir = "/zhiyuan/update/";
    public static final String imageCacheDir = "/zhiyuan/image/cache/";
    private static final String webviewCacheDir = "/zhiyuan/webview/cache/";
    /**
     * Unlike the others, this path is not under /zhiyuan/, so it resolves directly beneath the
     * storage root.
     */
    public static final String courserImageDownloadDir = "/courser/image/download/";

    public static String getZhiyuanDir() {
        return DeviceUtils.getStorageRootPath(SuperwishApplication
                .getAppContext())
                + zhiyuanDir;
    }

    public static String getDownloadDir() {
        return DeviceUtils.getStorageRootPath(SuperwishApplication
                .getAppContext())
                + downloadDir;
    }

    public static String getUpdateDir() {
        return DeviceUtils.getStorageRootPath(SuperwishApplication
                .getAppContext())
                + updateDir;
    }

    public static String getWebviewCacheDir() {
        return DeviceUtils.getStorageRootPath(SuperwishApplication
                .getAppContext())
                + webviewCacheDir;
    }

    public static String getImageDir() {
        return DeviceUtils.getStorageRootPath(SuperwishApplication
                .getAppContext())
                + imageCacheDir;
    }

    public static String getCourserImageDownloadDir() {
        return DeviceUtils.getStorageRootPath(SuperwishApplication
                .getAppContext())
                + courserImageDownloadDir;
    }

}
