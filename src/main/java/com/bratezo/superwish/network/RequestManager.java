package com.bratezo.superwish.network;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bratezo.superwish.util.AppLog;

/**
 * Holds the single Volley queue and image loader. init must run before any other method.
 */
public class RequestManager {

    private RequestManager() {
        // no instances
    }

    private static RequestQueue requestQueue;
    private static ImageLoader imageLoader;

    public static RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    public static void init(final Context context) {
        // MultiPartStack lets the shared queue handle multipart uploads as well as plain requests.
        requestQueue = Volley.newRequestQueue(context, new MultiPartStack());
        int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // Use 1/8th of the available memory for this memory cache.
        int cacheSize = 1024 * 1024 * memClass / 8;
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(cacheSize));
    }

    /**
     * Adds the specified request to the global queue, tagged with the given tag if it is not null.
     */
    public static void addToQueue(final Request<?> request, final Object tag) {
        // Requests added without a tag cannot be cancelled through cancelAll.
        if (tag != null) {
            request.setTag(tag);
        }
        AppLog.logInfo("netLog", "addRequest:" + request.getUrl());
        requestQueue.add(request);
    }

    /**
     * Cancels all pending requests by the specified TAG, it is important
     * to specify a TAG so that the pending/ongoing requests can be cancelled.
     */
    public static void cancelAll(final Object tag) {
        requestQueue.cancelAll(tag);
    }

    public static ImageLoader getImageLoader() {
        if (imageLoader != null) {
            return imageLoader;
        } else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }

}
