/*
 * Draws a loaded thumbnail into a photo-wall cell with CENTER_CROP, matching the cache-hit path in
 * getView. The bitmap is skipped if the cell has since been rebound to a different path tag.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.graphics.Bitmap;
import android.widget.ImageView;

class PhotoWallImageCallback implements ImageLoadCallback 
{
	final PhotoWallAdapter adapter;
	
	PhotoWallImageCallback(PhotoWallAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... args)
	{
		if (imageView != null && bitmap != null) {
			String path = (String) args[0];
			if (path != null && path.equals((String) imageView.getTag())) {
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
