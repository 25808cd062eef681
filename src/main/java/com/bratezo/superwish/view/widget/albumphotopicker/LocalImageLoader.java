/*
 * Loads local image files into an in-memory LRU cache that the whole picker shares, and decodes
 * cache misses on a small thread pool. display and displayWithSize set the target size. Unless the
 * path is already marked as loading, they either hand a cached bitmap to the callback at once or
 * mark the path and queue a LoadBitmapTask. The task decodes a downsampled bitmap at the size
 * recorded when the path was marked, caches it, clears the mark and posts the callback through
 * handler. Pool threads and callers share the cache, the loading map and the request size, and
 * these are guarded by the instance lock.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalImageLoader {
	public static final int THREAD_COUNT = 2; 
	public static final int DEFAULT_WIDTH = 256;
	public static final int DEFAULT_HEIGHT = 256;
	
	/**
	 * Bound to the looper of the thread that constructs the loader. LoadBitmapTask posts its
	 * callbacks through it, so callbacks run on that thread.
	 */
	public Handler handler = new Handler();
	public final String tag = getClass().getSimpleName();
	
	/**
	 * Weighted in bytes by BitmapLruCache, with a budget of a quarter of the maximum heap.
	 */
	private LruCache<String, BitmapEntry> memoryCache;

	/**
	 * Paths whose decode is queued or running, each paired with the size that was requested when
	 * it was queued.
	 */
	private HashMap<String, RequestInfo> loadingTasks;
	/**
	 * Target size for the next load, set by display or displayWithSize. markLoading copies it, so
	 * a later request's size does not change a decode already queued.
	 */
	private int requestWidth;
	private int requestHeight;
	private ExecutorService executor = null;	
	private static LocalImageLoader instance;
	
	private LocalImageLoader()
	{
		// Example: a 256 MB heap limit gives a 64 MB cache budget.
		final int MAX_MEMORY = (int)(Runtime.getRuntime().maxMemory()) / 4;
		// bitmap cache
		memoryCache = new BitmapLruCache(this, MAX_MEMORY);
		loadingTasks = new HashMap<String, RequestInfo>();
	}
	
	public static LocalImageLoader getInstance()
	{
		if (instance == null) {
			instance = new LocalImageLoader();
		}
		return instance;
	}	
	
	/**
	 * The caller already holds the lock. An empty path does nothing and never calls back. A cached
	 * bitmap whose actual pixel size differs from the current request is evicted, so the path is
	 * decoded again.
	 */
	private void displayImageInternal(ImageView imageView, String path, ImageLoadCallback callback) 
	{
		if (!TextUtils.isEmpty(path)) 
		{
			BitmapEntry cachedBitmapInfo = getCachedEntry(path);
			if (cachedBitmapInfo != null) {
				if (cachedBitmapInfo.width != requestWidth
						|| cachedBitmapInfo.height != requestHeight) {
					memoryCache.remove(path);
				}
			}

			Bitmap bitmap = getBitmap(path);
			if (bitmap != null && !bitmap.isRecycled())
			{
				// directly callback using current mem cache image data
				if (callback != null) {
					callback.onBitmapLoaded(imageView, bitmap, path);
				}
			}
			else			
			{
				// load using async task
				markLoading(path);			
				// The path is marked before queuing, so repeat display calls for it are ignored
				// until the task removes the mark.
				getExecutor().execute(new LoadBitmapTask(this, path, callback, imageView));
			}
		}
	}
	
	private synchronized BitmapEntry getCachedEntry(String path)
	{
		return !TextUtils.isEmpty(path) ? memoryCache.get(path) : null;
	}
	
	private synchronized RequestInfo getLoadingInfo(String path)
	{
		return loadingTasks.get(path);
	}
	
	private synchronized void markLoading(String path)
	{
		RequestInfo info = new RequestInfo(this);
		info.width = requestWidth;
		info.height = requestHeight;
		info.path = path;
		loadingTasks.put(path, info);
	}
	
	/**
	 * Package-private for LoadBitmapTask, which calls it from a pool thread after each decode
	 * attempt.
	 */
	final synchronized void removeLoading(String path)
	{
		loadingTasks.remove(path);
	}
	
	// get bitmap from memory cache
	public synchronized Bitmap getBitmap(String path)
	{
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		BitmapEntry entry = memoryCache.get(path);
		return entry != null ? entry.bitmap : null;
	}	
	
	// set image loading callback which will be
	// invoked after the image have been loaded
	public synchronized void display(ImageView imageView, String path, ImageLoadCallback callback)
	{
		// if already loading the image, just ignore
		if (!loadingTasks.containsKey(path)) {
			// Each display call resets the shared request size to 256x256, replacing any size set
			// by an earlier displayWithSize.
			requestWidth = DEFAULT_WIDTH;
			requestHeight = DEFAULT_HEIGHT;
			displayImageInternal(imageView, path, callback);
		}
	}
	
	// display method which supports size settings
	public synchronized void displayWithSize(ImageView imageView, 
			String path, 
			ImageLoadCallback callback, 
			int requestWidth, 
			int requestHeight) 
	{
		// if already loading the image, just ignore
		if (!loadingTasks.containsKey(path)) {
			// Stored on the instance because displayImageInternal and markLoading read the size
			// from fields, not from parameters.
			this.requestWidth = requestWidth;
			this.requestHeight = requestHeight;
			displayImageInternal(imageView, path, callback);
		}
	}
	
	// put a bitmap into the memory cache
	public synchronized void putBitmap(String path, Bitmap bitmap)
	{
		// Records the bitmap's actual pixel size, which displayImageInternal later compares with
		// the requested size.
		if (!TextUtils.isEmpty(path) && bitmap != null) {
			BitmapEntry entry = new BitmapEntry(this);
			entry.bitmap = bitmap;
			entry.width = bitmap.getWidth();
			entry.height = bitmap.getHeight();
			memoryCache.put(path, entry);
		}
	}	

	/**
	 * Opens the file twice: first to read only the bounds, then to decode pixels with a
	 * power-of-two sample size. Runs outside the instance lock except while it reads the request
	 * size. Throws IOException when the file cannot be opened.
	 */
	public Bitmap decodeSampledBitmap(String path) throws IOException 
	{
		int scale = 0;
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(
				new File(path)));
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		// Uses the size stored when the path was marked. If the mark is already gone, it falls
		// back to the current request size.
		final RequestInfo info = getLoadingInfo(path);
		final int width;
		final int height;
		synchronized (this) {
			width = info != null ? info.width : requestWidth;
			height = info != null ? info.height : requestHeight;
		}
		// Raises the power of two until both shifted dimensions fit. Example: a 4000x3000 image at
		// 1024x1024 gives 2000 at scale 1, then 1000 and 750 at scale 2, which fit, so
		// inSampleSize is 4.
		while ((options.outWidth >> scale) > width
				|| (options.outHeight >> scale) > height) {
			scale++;
		}
		
		bis = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = (int) Math.pow(2.0, scale);
		options.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeStream(bis, null, options);
		} finally {
			bis.close();
		}
	}
	
	
	public synchronized void clearMemory()
	{
		// Evicts every cached bitmap; loading marks are kept.
		memoryCache.evictAll();
	}
	
	/**
	 * Interrupts running decodes and drops queued ones. The loading map is cleared so those paths
	 * can be requested again, and the next getExecutor call builds a fresh pool.
	 */
	public synchronized void stopExecutor()
	{
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
			loadingTasks.clear();
		}
	}
	
	/**
	 * Builds a pool of THREAD_COUNT threads on first use or after stopExecutor.
	 */
	public synchronized ExecutorService getExecutor()
	{
		if (executor == null) {
			executor = Executors.newFixedThreadPool(THREAD_COUNT);
		}
		return executor;
	}
}
