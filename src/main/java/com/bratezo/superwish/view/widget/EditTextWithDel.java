/*
 * An EditText that shows a clear icon at its right while it holds text and empties itself when a
 * tap is released near its right edge. init loads the icon and adds a text watcher built with this
 * view, and updateClearIcon picks the icon from the current length.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.ScreenUtils;

/**
 * 
 * 带删除的选项
 */
public class EditTextWithDel extends EditText {

    private Context context;
	private Drawable clearDrawable;
	private Drawable defaultDrawable;

	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public EditTextWithDel(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		// Only right padding is set, which replaces any left, top and bottom padding from XML with
		// 0.
		setPadding(0, 0, context.getResources()
				.getDimensionPixelOffset(R.dimen.college_tag_padding), 0);
		clearDrawable = context.getResources().getDrawable(
				R.drawable.search_delete_btn_selector);
		addTextChangedListener(new DeleteTextWatcher(this));
		updateClearIcon();
	}

	/**
	 * Package-visible so helpers in this package can call it; empty text removes every compound
	 * drawable.
	 */
	final void updateClearIcon() {
		if (length() > 0) {
			setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable,null);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
	    super.finalize();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hit test in screen pixels: the zone is the last 25 dp before the view's right edge, so a
		// view at x 100 that is 600 wide, with 25 dp equal to 50 px, clears for raw x 650 to 700.
		// The event still goes to super afterwards, so normal tap handling runs too.
		if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			int[] allLocation = new int[2];
			getLocationOnScreen(allLocation);
			int right = allLocation[0] + getWidth();
			if (x >= (right - ScreenUtils.dpToPx(context, 25)) && x <= right) {
				setText("");
			}
		}
		return super.onTouchEvent(event);
	}
	
	// 设置删除图片
	public void setDrawable(int resId) {
		// Zero or a negative id removes the icon and turns off tap-to-clear; the icon on screen
		// changes only at the next updateClearIcon.
		if (resId > 0) {
			this.clearDrawable = context.getResources().getDrawable(resId);
		} else {
			this.clearDrawable = null;
		}
	}
}
