/*
 * Handles the head bar actions on the publish screen. Back hides the keyboard and asks the
 * fragment to confirm discarding; Right publishes and logs an analytics event.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class PublishBottomActionListener implements HeadBarActionListener{
    final PublishBulletinFragment fragment;
    PublishBottomActionListener(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAction(final HeadBarAction action) {
        switch (action) {
            // Any action other than Back and Right is ignored.
            case Back:
                fragment.hideSoftInput();
                fragment.confirmDiscard();
                break;
            case Right:
                fragment.publish();
                // Mode 2 is logged as an answer submit and every other mode as a question submit;
                // the event is logged after publish() returns.
                if(fragment.mode == 2) {
                    SuperwishApplication.getAnalytics().onEvent("AnswerSubmit");
                } else {
                    SuperwishApplication.getAnalytics().onEvent("QuestionSubmit");
                }
                break;
            default:
                break;
        }
    }
}
