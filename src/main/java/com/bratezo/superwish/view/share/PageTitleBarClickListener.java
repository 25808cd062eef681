/*
 * Routes a tab view's click to its PageTitleBar's onTabClicked, which reads the holder from the
 * view tag.
 */
package com.bratezo.superwish.view.share;

import android.view.View;

class PageTitleBarClickListener implements View.OnClickListener {
	final PageTitleBar titleBar;

	PageTitleBarClickListener(PageTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view) {
		titleBar.onTabClicked(view);
	}
}
