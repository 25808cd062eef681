package com.bratezo.superwish.view.widget.albumphotopicker;

import android.support.v4.util.LruCache;

/**
 * Weighs entries in bytes, to match the byte budget passed in by LocalImageLoader.
 */
class BitmapLruCache extends LruCache<String, BitmapEntry>
{
	final LocalImageLoader imageLoader;
	
	BitmapLruCache(LocalImageLoader imageLoader, int maxSize)
	{
		super(maxSize);
		this.imageLoader = imageLoader;
	}

	protected int sizeOfEntry(String key, BitmapEntry value)
	{
		// For example, a 1000x750 ARGB_8888 bitmap has 4000 row bytes, so it weighs 3,000,000
		// bytes.
		return value.bitmap.getRowBytes() * value.bitmap.getHeight();
	}
	
	@Override
	protected int sizeOf(String key, BitmapEntry value)
	{
		return sizeOfEntry(key, value);
	}
}
