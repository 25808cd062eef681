package com.bratezo.superwish.view.widget.dslv;

import android.graphics.Point;
import android.view.View;

/**
 * Customize how your float View should be created and moved each time a drag is
 * performed.
 */
public interface FloatViewHandler {

	/**
	 * 定制你的float视图。
	 * 
	 * @param position
	 *            The position of the list item currently being dragged.
	 * @return A View that will be used as the float view, or null.
	 */
	public View onCreateFloatView(int position);

	/**
	 * 这个方法用于定制你的float视图拖动轨迹。
	 * 
	 * @param floatView
	 *            你创建的float view。
	 * @param origFloatViewLoc
	 *            float view的位置。单位为像素。
	 * @param touch
	 *            拖拽的触摸坐标点。
	 */
	public void onDragFloatView(View floatView, Point origFloatViewLoc, Point touch);

	/**
	 * Called whenever a float View is destroyed. Use this to recycle Views if
	 * you want.
	 * 
	 * @param view
	 *            - view的handle。
	 */
	public void onDestroyFloatView(View view);
}
