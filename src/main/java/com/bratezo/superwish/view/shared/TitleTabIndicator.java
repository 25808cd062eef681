/*
 * Row of tab views built from a title array, where each tab takes an equal share of the space.
 * setTabs stores the titles and the selected index, rebuilds every child, then marks the selected
 * one. All tabs share one TabClickListener, which writes selectedIndex and calls updateSelection
 * before notifying listener, so those members are package-visible for it.
 */
package com.bratezo.superwish.view.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bratezo.superwish.view.widget.MyTitleTabView;

public class TitleTabIndicator extends LinearLayout {

	private final OnClickListener tabClickListener;
	OnTabSelectedListener listener;
	private String[] tabs;
	int selectedIndex;

	public TitleTabIndicator(Context context) {
		super(context);
		tabClickListener = new TabClickListener(this);
	}

	public TitleTabIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabClickListener = new TabClickListener(this);
	}

	private void rebuildTabs() {
		removeAllViews();
		if (tabs == null || tabs.length == 0) {
			return;
		}
		for (int i = 0; i < tabs.length; i++) {
			addTab(i, tabs[i]);
		}
	}

	private void addTab(int index, CharSequence title) {
		MyTitleTabView tabView = new MyTitleTabView(getContext());
		tabView.index = index;
		tabView.setFocusable(true);
		tabView.setOnClickListener(tabClickListener);
		tabView.setData(title);
		// Zero size along the layout axis with weight 1 gives each tab an equal share.
		LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		addView(tabView, lp);
	}

	final void updateSelection() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// Child position equals tab index because rebuildTabs adds tabs in index order; an
			// out-of-range selectedIndex leaves every tab unselected.
			child.setSelected(i == selectedIndex);
		}
	}

	public void setTabs(String[] tabs, int index) {
		this.tabs = tabs;
		this.selectedIndex = index;
		// Rebuilding must come first so that updateSelection marks the new children, not the
		// removed ones.
		rebuildTabs();
		updateSelection();
	}

	public void setTabReselectedListener(OnTabSelectedListener listener) {
		this.listener = listener;
	}
}
