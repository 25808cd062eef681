/*
 * Opens the soft keyboard of the answer detail screen's input box whenever the view it is attached
 * to is tapped.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

class AnswerDetailClickListener implements View.OnClickListener {

    final AnswerDetailActivity activity;

    AnswerDetailClickListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputBox.showKeyboard();
    }
}
