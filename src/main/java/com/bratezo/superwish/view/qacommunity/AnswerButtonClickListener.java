/*
 * Handles a tap on a post footer's answer button. A signed-in user whose footer has a post is
 * taken to the publish screen for that post, and an answer event is logged. A user who is not
 * signed in is sent to login instead.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.View;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.view.ActivityNavigator;

class AnswerButtonClickListener implements View.OnClickListener {

    final PostFooterView footerView;

    AnswerButtonClickListener(PostFooterView footerView) {
        this.footerView = footerView;
    }

    @Override
    public void onClick(View v) {
        if (SignInUser.getInstance().isSignIn()) {
            // With no post bound, a signed-in tap does nothing, not even the analytics event.
            if (footerView.post != null) {
                ActivityNavigator.openQAPublish(footerView.getContext(),
                        footerView.post,
                        1);
                SuperwishApplication.getAnalytics().onEvent("AnswerQuestion");
            }
        } else {
            ActivityNavigator.openAccountLogin(footerView.getContext());
        }
    }
}
