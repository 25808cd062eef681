/*
 * Handles head bar actions in QuestionDetailActivity. Back closes the activity, and More logs an
 * operate event and then calls openOwnerProfile. Other actions are ignored.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class QuestionToolbarListener implements HeadBarActionListener {

    final QuestionDetailActivity owner;

    QuestionToolbarListener(QuestionDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(HeadBarAction headBarAction) {
        switch (headBarAction) {
            case Back:
                owner.finish();
                break;
            case More:
                SuperwishApplication.getAnalytics().onEvent("QuestionOperate");
                owner.openOwnerProfile();
                break;
        }
    }
}
