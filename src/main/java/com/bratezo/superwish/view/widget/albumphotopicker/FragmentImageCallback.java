/*
 * Draws a large photo decoded by the loader into the browser fragment's image view, fitted whole
 * with FIT_CENTER. The bitmap is skipped unless the view's tag still equals the requested path.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.graphics.Bitmap;
import android.widget.ImageView;

class FragmentImageCallback implements ImageLoadCallback {
	final PhotoBrowserChildFragment fragment;
	
	FragmentImageCallback(PhotoBrowserChildFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... args) {
		if (imageView != null && bitmap != null) {
			String path = (String) args[0];
			if (path != null && path.equals((String) imageView.getTag())) {
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
