/*
 * Handles taps on the back-to-top button of AnswerDetailActivity. A tap hides the button, queues a
 * jump to the first list row and logs an analytics event.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;

class AnswerBackToTopListener implements View.OnClickListener {

    final AnswerDetailActivity owner;

    AnswerBackToTopListener(AnswerDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_top_btn:
                owner.toTopButton.setVisibility(View.GONE);
                // Posting defers setSelection(0) to the list's message queue, so the jump runs
                // after the current click handling returns.
                owner.listView.post(new BackToTopRunnable(this));
                SuperwishApplication.getAnalytics().onEvent("AnswerBackToTop");
                break;
        }
    }
}
