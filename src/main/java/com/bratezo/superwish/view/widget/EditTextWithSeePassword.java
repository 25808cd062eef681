/*
 * A password field that starts masked and shows an eye icon at its right; tapping that icon
 * toggles between masked and plain text. Long presses are disabled, and a SelectionCallback built
 * with this view is set as the selection action mode callback. updatePasswordIcon keeps the icon
 * and the transformation in step with passwordVisible.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.bratezo.superwish.R;

/**
 * 可切换密码是否可见的输入框
 */
public class EditTextWithSeePassword extends EditText {
	// 是否可见标示
	private boolean passwordVisible = false;
	// 上下文
	private Context context;
	//看可见，看不见图标
	private Drawable seeDrawable;
	private Drawable unseeDrawable;

	public EditTextWithSeePassword(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public EditTextWithSeePassword(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public EditTextWithSeePassword(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	private void init() {
		unseeDrawable = context.getResources().getDrawable(R.drawable.view_widget_password_unsee);
		seeDrawable = context.getResources().getDrawable(R.drawable.view_widget_password_see);
		updatePasswordIcon();
		setLongClickable(false);
		SelectionCallback selectionCallback = new SelectionCallback(this);
		setCustomSelectionActionModeCallback(selectionCallback);
		

	}
	
	/**
	 * 根据是否可见更新图标和显示方式
	 */
	private void updatePasswordIcon() {
		if (passwordVisible) {
			setCompoundDrawablesWithIntrinsicBounds(null, null, seeDrawable,
					null);
			// A null transformation shows the raw text; the other branch masks it.
			setTransformationMethod(null);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(null, null, unseeDrawable,
					null);
			setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	/**
	 * The hidden-state icon is the first argument; both new icons apply at once.
	 */
	public void setIcons(Drawable unsee, Drawable see) {
		this.seeDrawable = see;
		this.unseeDrawable = unsee;
		updatePasswordIcon();
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The hit zone is the rightmost 58 pixels of the visible rect, a fixed pixel width, so a
		// rect ending at 700 toggles for x 642 to 700. No toggle happens while unseeDrawable is
		// null.
		if (unseeDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			Rect rect = new Rect();
			getGlobalVisibleRect(rect);
			rect.left = rect.right - 58;
			if (rect.contains(x, y)) {
				// 点击中
				passwordVisible = !passwordVisible;
				updatePasswordIcon();
				// Puts the cursor at the end after the transformation changes; returning true
				// keeps this tap from reaching the normal text handling.
				setSelection(length());
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
