/*
 * An ImageView whose height always equals the width from its parent's measure spec.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

	public SquareImageView(Context context) {
		super(context);
	}
	
	public SquareImageView(Context context,AttributeSet attrs){
		super(context,attrs);
	}

	/**
	 * Ignores the height spec and the drawable's size, so a 300 px width spec yields 300 by 300.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	   int  width = MeasureSpec.getSize(widthMeasureSpec); 
	   int height = width;
	   setMeasuredDimension(width, height);
	}

	
}
