/*
 * Maps the detail screen's tab title indexes to tabs: 0 is Info, 1 is Course and 2 is Ranking,
 * shown in the activity's content container. Any other index is ignored. The order must match
 * getTabTitles in MajorDetailActivity.
 */
package com.bratezo.superwish.activity.major;

import com.bratezo.superwish.view.major.MajorTab;
import com.bratezo.superwish.view.share.PageTitleListener;

class TabTitleListener implements PageTitleListener {
    @Override
    public void onTitleSelected(int index) {
        if (index == 0){
            activity.contentContainer.showTab(MajorTab.Info);
        } else if (index == 1){
            activity.contentContainer.showTab(MajorTab.Course);
        } else if (index == 2){
            activity.contentContainer.showTab(MajorTab.Ranking);
        }
    }

    final MajorDetailActivity activity;

    TabTitleListener(MajorDetailActivity activity) {
        this.activity = activity;
    }
}
