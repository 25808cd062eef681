/*
 * Gives Volley's ImageLoader an in-memory bitmap cache keyed by URL. Once the total byte size
 * passes maxSize, the least recently used entries are evicted.
 */
package com.bratezo.superwish.network;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley 图片的内存缓存，按字节计算大小
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Bytes per row times rows: a 100×50 ARGB_8888 bitmap has 400-byte rows, so it counts as
        // 20000. This is why maxSize is in bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
