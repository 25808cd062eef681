/*
 * Runs on the loader's thread pool to decode one image file, cache it and hand it back to the
 * callback.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.graphics.Bitmap;
import android.widget.ImageView;

class LoadBitmapTask implements Runnable
{
	final LocalImageLoader loader;
	final String path;
	final ImageLoadCallback callback;
	final ImageView imageView;
	Bitmap bitmap;

	LoadBitmapTask(LocalImageLoader loader, String path,
			ImageLoadCallback callback,
			ImageView imageView)
	{
		this.loader = loader;
		this.path = path;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public void run()
	{
		try
		{
			// Any decode failure, such as a missing file, leaves bitmap null and is only printed.
			bitmap = loader.decodeSampledBitmap(path);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// The loading mark is cleared in both branches, so a later display call for this path can
		// retry.
		if (bitmap == null) {
			loader.removeLoading(path);
		}
		else {
			// Cached before the mark is removed, so a display call made in between finds the
			// bitmap instead of queuing a second decode.
			loader.putBitmap(path, bitmap);
			loader.removeLoading(path);
			if (callback != null) {
				loader.handler.post(new DisplayRunnable(this));
			}
		}
	}
	
}
