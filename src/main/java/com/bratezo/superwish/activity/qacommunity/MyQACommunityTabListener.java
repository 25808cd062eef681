/*
 * Reacts to a tab title selection in MyQACommunity. It switches the pager page without animation,
 * keeps the title bar in step with the page and logs one analytics event for each tab position.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.share.PageTitleListener;

class MyQACommunityTabListener implements PageTitleListener {

    final MyQACommunity owner;

    MyQACommunityTabListener(MyQACommunity owner) {
        this.owner = owner;
    }

    @Override
    public void onTitleSelected(int position) {
        owner.viewPager.setCurrentItem(position, false);
        // The old tab's messages are cleared and the new tab selected only when the title bar
        // still shows another tab. The old index is read before selectTab changes it, and
        // reselecting the current tab skips both steps.
        if (owner.titleBar.getCurrentSelectedTitle() != position) {
            owner.clearMessages(owner.titleBar.getCurrentSelectedTitle());
            owner.titleBar.selectTab(position);
        }
        // Positions outside 0 to 2 still switch the page but log nothing.
        switch (position) {
            case 0:
                SuperwishApplication.getAnalytics().onEvent("NewestQuestion");
                break;
            case 1:
                SuperwishApplication.getAnalytics().onEvent("DailyHotQuestion");
                break;
            case 2:
                SuperwishApplication.getAnalytics().onEvent("WeeklyHotQuestion");
                break;
        }
    }
}
