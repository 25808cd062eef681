/*
 * Passes a sort choice to QuestionDetailActivity.sortAnswers and then logs an event for it.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.qacommunity.SortChangeListener;

class QuestionRankListener implements SortChangeListener {

    final QuestionDetailActivity owner;

    QuestionRankListener(QuestionDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSortSelected(int num) {
        owner.sortAnswers(num);

        // Choice 0 is logged as time ranking and 1 as like ranking. Any other value is still
        // sorted but not logged.
        if (num == 0) {
            SuperwishApplication.getAnalytics().onEvent("QuestionTimeRank");
        } else if (num == 1) {
            SuperwishApplication.getAnalytics().onEvent("QuestionLikeRank");
        }

    }
}
