/*
 * Maps a selected page title to its tab content: 0 is recruit, 1 intro, 2 employment and 3
 * comment. It then keeps the header from scrolling past its collapsed position.
 */
package com.bratezo.superwish.activity.college;

import com.bratezo.superwish.view.college.TabContentType;
import com.bratezo.superwish.view.share.PageTitleListener;

class CollegeDetailTabListener implements PageTitleListener {

    final CollegeDetailActivity activity;
    
    CollegeDetailTabListener(CollegeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTitleSelected(int position) {
    	if (position == 0) {
			activity.tabContainer.showTab(TabContentType.Recruit);
			// Selecting recruit stops the admit fragment's animations, and selecting employment
			// starts the employ fragment's animation.
			activity.admitFragment.stopAnimations();
		} else if (position == 1) {
			activity.tabContainer.showTab(TabContentType.Intro);
		} else if (position == 2) {
			activity.tabContainer.showTab(TabContentType.Employment);
			activity.employFragment.startAnimation();
		} else if (position == 3) {
			activity.tabContainer.showTab(TabContentType.Comment);
		} 
        // If the last scroll went past the collapse point, it is pulled back to it. With
        // scrollOffset 600, minHeaderHeight 100 and a last y of 800, the scroll becomes 500.
        if (activity.maxHeaderHeight > activity.scrollOffset - activity.minHeaderHeight) {
            activity.scrollContainer.setScrollY(activity.scrollOffset - activity.minHeaderHeight);
        }
    }

}
