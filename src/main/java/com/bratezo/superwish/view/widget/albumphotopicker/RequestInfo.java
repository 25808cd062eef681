/*
 * Records the target size captured when a path was marked as loading.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

class RequestInfo
{
	final LocalImageLoader imageLoader;
	
	public String path;
	public int width;
	public int height;

	RequestInfo(LocalImageLoader imageLoader)
	{
		this.imageLoader = imageLoader;
	}
}
