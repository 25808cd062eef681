/*
 * Switches the pager to the index of the tapped tab title, jumping directly without the smooth
 * scroll animation.
 */
package com.bratezo.superwish.fragment.college;

import com.bratezo.superwish.view.share.PageTitleListener;

class RelativeTabListener implements PageTitleListener {
	final CollegeRelativeInfoFragment fragment;

	RelativeTabListener(CollegeRelativeInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTitleSelected(int index) {
		fragment.viewPager.setCurrentItem(index, false);
	}
}
