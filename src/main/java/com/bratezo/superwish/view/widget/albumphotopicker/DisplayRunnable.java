/*
 * Posted through the loader's handler to hand a finished task's bitmap and path to its callback.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

class DisplayRunnable implements Runnable
{
	final LoadBitmapTask task;
	
	DisplayRunnable(LoadBitmapTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		task.callback.onBitmapLoaded(task.imageView, task.bitmap, task.path);
	}
}
