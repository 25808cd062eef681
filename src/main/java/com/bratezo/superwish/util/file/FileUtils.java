package com.bratezo.superwish.util.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具：读取 assets、删除文件和目录、临时文件
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The text of an asset file, or null when it can't be read. */
    public static String readAssetString(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes a file; deleteSelf false keeps it. A missing file is no error. */
    public static void deleteFile(String path, boolean deleteSelf) throws IOException {
        deleteRecursive(path, deleteSelf);
    }

    /** Deletes what a directory holds, and the directory itself when deleteSelf. */
    public static void deleteDirectory(String path, boolean deleteSelf) throws IOException {
        deleteRecursive(path, deleteSelf);
    }

    /** Deletes path's contents, and path itself when deleteSelf. A missing path is no error. */
    public static void deleteRecursive(String path, boolean deleteSelf) throws IOException {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child.getAbsolutePath(), true);
            }
        }
        if (deleteSelf && file.exists() && !file.delete()) {
            throw new IOException("can't delete " + path);
        }
    }

    /** The app's cache folder, on external storage when there is one. */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir;
    }

    /** A new file name in the cache folder with the given extension. */
    public static File getTempFilePath(Context context, String extension) {
        return new File(getCacheDirectory(context), "tmp_" + System.currentTimeMillis() + "." + extension);
    }

    /** A new jpg file name in the cache folder. */
    public static File getTempImagePath(Context context) {
        return getTempFilePath(context, "jpg");
    }

    /** A new jpg file in the cache folder, for a photo taken or cropped. */
    public static File getTempImageFile(Context context) {
        return getTempImagePath(context);
    }
}
