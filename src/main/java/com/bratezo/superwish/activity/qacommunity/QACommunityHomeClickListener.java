/*
 * Routes taps in QACommunityHomeActivity by view id. The search button opens QA search and the
 * head bar's my container opens the user's own QA community screen. Each logs an analytics event
 * after navigating, and other ids are ignored.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.ActivityNavigator;

class QACommunityHomeClickListener implements View.OnClickListener {

    final QACommunityHomeActivity owner;

    QACommunityHomeClickListener(QACommunityHomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                ActivityNavigator.openQASearch(owner);
                SuperwishApplication.getAnalytics().onEvent("Search");
                break;
            case R.id.question_home_headbar_my_container:
                ActivityNavigator.openMyQACommunityAll(owner);
                SuperwishApplication.getAnalytics().onEvent("Mine");
                break;
        }
    }
}
