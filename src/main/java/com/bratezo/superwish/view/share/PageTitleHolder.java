/*
 * Per-tab views and position kept as the tab view's tag, so the selection and icon methods can
 * reach a tab's parts by child index.
 */
package com.bratezo.superwish.view.share;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PageTitleHolder {
	int                     index;
	TextView                textView;
	RelativeLayout          layout;
	ImageView               indicator;
	ImageView               icon;
	final PageTitleBar        owner;

	PageTitleHolder(PageTitleBar owner) {
		this.owner = owner;
	}
}
