/*
 * Wraps the Universal Image Loader singleton. init configures it with a 50 MB disk cache under an
 * app cache directory, and the display methods build per-call DisplayImageOptions and queue a load
 * into an ImageView. The helper is an eagerly created singleton whose only state is the
 * initialized flag, and init must run before display or clearCache rely on that configuration.
 * Each display path returns early on a null view. For an empty URL it may set a placeholder
 * resource directly instead of starting a load.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

public class ImageLoaderHelper {
    private static ImageLoaderHelper instance = new ImageLoaderHelper();
    /**
     * Set at the end of init; later init calls do nothing, even with a different Context.
     */
    private boolean initialized = false;

    public static ImageLoaderHelper getInstance() {
        return instance;
    }

    private ImageLoaderHelper() {
    }

    public void init(Context context) {
        if (!initialized) {
            File cacheDir = StorageUtils.getOwnCacheDirectory(context, "/zhiyuan/image/cache/");
            DiskCache diskCache;
            try {
                // LRU disk cache capped at 50 MB with MD5-hashed file names; if it cannot be
                // opened, an unbounded cache in the same directory is used instead.
                diskCache = new LruDiscCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024);
            } catch (IOException e) {
                diskCache = new UnlimitedDiscCache(cacheDir);
            }
            // Loader threads run at priority 3 (NORM_PRIORITY 5 minus 2), and only one decoded
            // size per image stays in memory. LIFO ordering starts the most recently requested
            // image before older queued ones.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration
                    .Builder(context)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .diskCache(diskCache).build();
            ImageLoader.getInstance().init(config);
            initialized = true;
        }
    }

    /**
     * Argument order matters: backgroundResId becomes both the empty-URL image and the failure
     * image, while resId shows only during loading. Corners are not rounded, and caching is on.
     */
    public void displayImageWithError(ImageView imageView, String imageUrl, int resId, int backgroundResId) {
        displayImageWithOptions(imageView, imageUrl, backgroundResId, resId, backgroundResId, 0, true, null);
    }

    /**
     * One resource serves for loading, empty URL and failure. A radius above 0 rounds corners, and
     * cache toggles both memory and disk caching.
     */
    public void displayImageWithRounding(ImageView imageView, String imageUrl, int resId, int radius, boolean cache, ImageLoadingListener listener) {
        displayImageWithOptions(imageView, imageUrl, resId, resId, resId, radius, cache, listener);
    }

    public void displayImage(ImageView imageView, String imageUrl, int resId) {
        displayImageWithCache(imageView, imageUrl, resId, resId, 0, true, null);
    }

    /**
     * For an empty URL, resId only gates the call while resErrorId is what gets shown, so resId 0
     * leaves the view untouched.
     */
    public void displayImageWithCache(ImageView imageView, String imageUrl, int resId, int resErrorId, int radius, boolean cacheInMemory, ImageLoadingListener listener) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(imageUrl)) {
            if (resId > 0) {
                imageView.setImageResource(resErrorId);
            }
            return;
        }
        // cacheInMemory sets both memory and disk caching, and EXIF orientation is applied when
        // decoding.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resErrorId)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheInMemory)
                .considerExifParams(true)
                .build();
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options, listener);
    }

    /**
     * The three placeholder roles: backgroundRes for an empty URL, defaultRes while loading, and
     * errorRes on failure.
     */
    public void displayImageWithOptions(ImageView imageView, String imageUrl, int backgroundRes, int defaultRes, int errorRes, int radius, boolean cacheInMemory, ImageLoadingListener listener) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(imageUrl)) {
            if (backgroundRes > 0) {
                imageView.setImageResource(backgroundRes);
            }
            return;
        }
        DisplayImageOptions options;
        // The two builders differ only in the rounded displayer; a radius of 0 or less keeps the
        // default displayer.
        if (radius > 0) {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultRes)
                    .showImageForEmptyUri(backgroundRes)
                    .showImageOnFail(errorRes)
                    .cacheInMemory(cacheInMemory)
                    .cacheOnDisk(cacheInMemory)
                    .considerExifParams(true)
                    .displayer(new RoundedBitmapDisplayer(radius)) // 圆角
                    .build();
        } else {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultRes)
                    .showImageForEmptyUri(backgroundRes)
                    .showImageOnFail(errorRes)
                    .cacheInMemory(cacheInMemory)
                    .cacheOnDisk(cacheInMemory)
                    .considerExifParams(true)
                    .build();
        }
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options, listener);
    }


    /**
     * Clears both caches of the shared loader, which affects every image loaded through it.
     */
    public void clearCache() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

}
