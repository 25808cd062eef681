package com.bratezo.superwish.view.widget.albumphotopicker;

/**
 * Records the path and size a pending load started with. It stays in loadingTasks until the task
 * ends.
 */
class RequestInfo
{
	final ImageLoader2 imageLoader;
	
	public String path;
	public int width;
	public int height;

	RequestInfo(ImageLoader2 imageLoader)
	{
		this.imageLoader = imageLoader;
	}
}
