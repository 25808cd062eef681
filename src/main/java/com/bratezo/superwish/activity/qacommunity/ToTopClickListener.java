/*
 * Handles the back-to-top button on the question screen: it hides the button and logs analytics.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;

class ToTopClickListener implements View.OnClickListener {

    final QuestionDetailActivity activity;

    ToTopClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the to_top_btn id; any other view is ignored.
        switch (v.getId()) {
            case R.id.to_top_btn:
                activity.toTopButton.setVisibility(View.GONE);
                // Posted to the list's queue rather than run at once, so the jump to row 0 happens
                // on a later pass of the UI loop.
                activity.listView.post(new ScrollToTopRunnable(this));
                SuperwishApplication.getAnalytics().onEvent("QuestionBackToTop");
                break;
            default:
                break;
        }
    }
}
