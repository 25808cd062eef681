/*
 * Click handler shared by every tab view of a TitleTabIndicator: it reads the clicked tab's index
 * and, when the selection changes, stores it, restyles the tabs and notifies the listener.
 */
package com.bratezo.superwish.view.shared;

import android.view.View;

import com.bratezo.superwish.view.widget.MyTitleTabView;

/**
 * tab click listener
 */
class TabClickListener implements View.OnClickListener {

	final TitleTabIndicator owner;

	TabClickListener(TitleTabIndicator containner) {
		owner = containner;
	}

	@Override
	public void onClick(View v) {
		int tabIndex = ((MyTitleTabView) v).getIndex();
		// A click on the tab that is already selected, or any click while no listener is set, is
		// ignored, and the index is not stored.
		if (owner.selectedIndex != tabIndex && owner.listener != null) {
			owner.selectedIndex = tabIndex;
			owner.updateSelection();
			owner.listener.onTabSelected(owner.selectedIndex);
		}
	}
}
