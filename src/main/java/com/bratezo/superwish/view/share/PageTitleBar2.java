/*
 * A PageTitleBar variant with its own tab row layout and a different selected text color. The base
 * class calls these two overrides while it builds and restyles tabs, so all selection, locking and
 * icon behavior is inherited unchanged.
 */
package com.bratezo.superwish.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bratezo.superwish.R;

public class PageTitleBar2 extends PageTitleBar {
	public PageTitleBar2(Context context) {
		super(context);
	}

	public PageTitleBar2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PageTitleBar2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void updateTabStyle(PageTitleHolder selectedHolder, boolean selected) {
		if (selected) {
			selectedHolder.textView.setTextColor(getContext().getResources().getColor(R.color.page_title_bar_selected_text_color2));
			selectedHolder.indicator.setVisibility(View.VISIBLE);
		} else {
			selectedHolder.textView.setTextColor(getContext().getResources().getColor(R.color.page_title_bar_normal_text_color));
			selectedHolder.indicator.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	protected int getTitleLayoutId() {
    	// The inflated row must still provide the title, indicator and icon view ids that the base
    	// class rebuildTabs looks up.
    	return R.layout.view_shared_pagetitlebarrow2;
    }
}
