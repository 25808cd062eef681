/*
 * A cached bitmap plus its pixel size, which is compared with the requested size on lookup.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.graphics.Bitmap;

class BitmapEntry
{
	final LocalImageLoader imageLoader;

	public Bitmap bitmap;
	public int width;
	public int height;
	
	BitmapEntry(LocalImageLoader imageLoader)
	{
		this.imageLoader = imageLoader;
	}
}
