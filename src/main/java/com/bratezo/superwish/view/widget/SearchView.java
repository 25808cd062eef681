/*
 * Lays out a list of strings as tag-like TextViews that wrap into horizontal rows, each row a
 * child LinearLayout stacked inside this view. Styled attributes read at construction supply
 * spacing, padding and an optional item background. setData measures the view against the screen
 * width, clears the old children and fills rows in a single pass, starting a new row whenever the
 * running width reaches the limit.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.AttrStyleables;

import java.util.List;

public class SearchView extends LinearLayout {

	
	private float horizontalMargin;
	private int color;
	
	private float itemPadding;
	
	private float borderWidth;
	private float bottomMargin;
	
	private Drawable itemBackground;
	
	/**
	 * This constructor skips readAttributes, so margins and padding stay 0 and no item background
	 * is set.
	 */
	public SearchView(Context context) {
		super(context);
	
	}
	

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context,attrs);
	}
	

	public SearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context,attrs);
	}
	
	/**
	 * Reads indices 0 to 5 of the SearchView styleable; the fallback of 10 for margins and padding
	 * is in raw pixels, not dp, and recycle must come after every read.
	 */
	private void readAttributes(Context context,
			AttributeSet attrs) {
		
		TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.SearchView);
		color = a.getColor(0, 0);
		borderWidth = a.getDimension(1, 0);
		
		horizontalMargin = a.getDimension(3, 10);
		
		itemPadding = a.getDimension(4, 10);
		
		bottomMargin = a.getDimension(2, 10);
		
		itemBackground = a.getDrawable(5);
		a.recycle();
	}


	int[] getScreenResolution(){
		DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels,metrics.heightPixels };
	}
	
	public void setData(List<String> items){
		
		
		// A null or empty list returns at once and leaves the current rows in place.
		if(items != null && items.size() > 0){
			//计算第一行可用最大宽度 
			int[] resolution = getScreenResolution();
			int contentWidth = Math.min(resolution[0], resolution[1]);
			
			// 计算当前可用区域大小
	        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(resolution[0],
	                MeasureSpec.EXACTLY);
	        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0,
	                MeasureSpec.AT_MOST);
			
	        // An EXACTLY spec of the screen width makes getMeasuredWidth equal that width, so 1080
	        // gives a row limit of 980 below.
	        measure(widthMeasureSpec, heightMeasureSpec);
	        
	        
			int firstLineMaxWidth = getMeasuredWidth() -100;// 100是当前预留的右侧space
			int margin = (int) horizontalMargin;
			
			int padding = (int) itemPadding;
			
			LinearLayout rowLayout = new LinearLayout(getContext());
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			lp.bottomMargin = (int) bottomMargin;
			rowLayout.setLayoutParams(lp);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			

			// Children are removed only after measuring, and only for a non-empty list.
			removeAllViews();
			//计算当前行的宽度
			int currentRowWidth = 0;
			
			for (String item : items) {
				// Null or empty strings are skipped and take no row space.
				if(!TextUtils.isEmpty(item)){
					TextView tv = new TextView(getContext());
					tv.setText(item);
					
					if(itemBackground != null)
							tv.setBackgroundDrawable(itemBackground);
					
					tv.setPadding(padding, padding, padding, padding);
					tv.measure(0, 0);
					// The running width counts each item's natural width plus its right margin.
					// With a limit of 980, items 300 px wide and a margin of 10, the totals 310,
					// 620 and 930 stay on the row; the fourth reaches 1240 and wraps, restarting
					// the count at 310.
					currentRowWidth = currentRowWidth + tv.getMeasuredWidth() + margin ;
					
					LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					llp.rightMargin = margin;
					
					
					if(currentRowWidth < firstLineMaxWidth){
						rowLayout.addView(tv,llp);
					}else{//换行
						// The new row reuses the same LayoutParams lp, so every row gets the same
						// bottom margin; if the very first item is already too wide, the initial
						// row is replaced before it was ever attached.
						rowLayout = new LinearLayout(getContext());
						rowLayout.setLayoutParams(lp);
						rowLayout.setOrientation(LinearLayout.HORIZONTAL);
						rowLayout.addView(tv,llp);
						currentRowWidth = tv.getMeasuredWidth() + margin;
					}
					
					
					
					// A row is attached when its first item lands in it; later items in that row
					// find it already parented.
					if(rowLayout.getParent() == null){
						addView(rowLayout);
					}
					
				}
			}
			
		}
	}

}
