/*
 * Switches the QACommunityHomeActivity pager to the selected tab without animation and logs an
 * analytics event for each tab position.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.share.PageTitleListener;

class QACommunityHomeTabListener implements PageTitleListener {

    final QACommunityHomeActivity owner;

    QACommunityHomeTabListener(QACommunityHomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTitleSelected(int position) {
        owner.viewPager.setCurrentItem(position, false);
        // Only positions 0, 1 and 2 are logged, and other positions still change the page. Unlike
        // the MyQACommunity tab listener, nothing here touches the title bar.
        switch (position) {
            case 0:
                SuperwishApplication.getAnalytics().onEvent("MyQuestion");
                break;
            case 1:
                SuperwishApplication.getAnalytics().onEvent("MyAnswer");
                break;
            case 2:
                SuperwishApplication.getAnalytics().onEvent("MyFollowQuestion");
                break;
        }
    }
}
