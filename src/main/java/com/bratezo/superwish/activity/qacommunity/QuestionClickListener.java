/*
 * Click listener bound to QuestionDetailActivity whose onClick does nothing, so clicks routed to
 * it have no effect.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

class QuestionClickListener implements View.OnClickListener {

    final QuestionDetailActivity owner;

    QuestionClickListener(QuestionDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
