/*
 * Handles the button on the empty-search view: it opens the question publisher from the search
 * screen and logs a "SearchAskQuestion" analytics event.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.ActivityNavigator;

class SearchAskQuestionClickListener implements View.OnClickListener {

    final QASearchActivity activity;

    SearchAskQuestionClickListener(QASearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openQAPublishQuestion(activity);
        SuperwishApplication.getAnalytics().onEvent("SearchAskQuestion");
    }
}
