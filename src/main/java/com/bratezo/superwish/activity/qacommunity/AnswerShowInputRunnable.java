/*
 * Opens the reply input of AnswerDetailActivity aimed at the activity's current comment and reply,
 * and shows the keyboard. It then resets the shared GlobalData show-input flag to false.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.model.GlobalData;

class AnswerShowInputRunnable implements Runnable {

    final AnswerDetailActivity owner;

    AnswerShowInputRunnable(AnswerDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        owner.inputBox.setReplyMode(owner.comment, owner.reply);
        owner.inputBox.showKeyboard();
        GlobalData.getInstance().setShowInput(false);
    }
}
