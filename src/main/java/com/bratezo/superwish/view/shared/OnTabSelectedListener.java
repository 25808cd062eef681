/*
 * Callback that receives the index of a newly selected tab.
 */
package com.bratezo.superwish.view.shared;

public interface OnTabSelectedListener {
	void onTabSelected(int tabIndex);
}
