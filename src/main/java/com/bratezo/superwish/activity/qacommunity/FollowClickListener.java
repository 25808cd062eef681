/*
 * Handles a tap on the question screen's follow button. It logs an analytics event and checks for
 * a network connection and a signed-in user, opening the login screen if there is none. It then
 * disables the button and asks PostUtils to flip the follow state. The button is disabled until
 * FollowRequestCallback re-enables it.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.content.Context;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;

class FollowClickListener implements View.OnClickListener {

    final QuestionDetailActivity activity;

    FollowClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.commentData != null && activity.commentData.post != null) {
            // Logged before the network and login checks, so taps that fail them still count; the
            // name reflects the state being left, e.g. a followed question logs
            // "QuestionUnfollow".
            SuperwishApplication.getAnalytics().onEvent(activity.commentData.post.followed ? "QuestionUnfollow" : "QuestionFollow");
        }
        if (!NetworkUtil.isNetworkAvailable((Context) activity)) {
            ToastHelper.getInstance().showTypedTipRes(activity, R.string.no_internet_available, ToastType.ERROR);
            return;
        }
        if (!SignInUser.getInstance().isSignIn()) {
            ActivityNavigator.openAccountLogin(activity);
            return;
        }
        activity.followButton.setEnabled(false);
        if (activity.commentData != null && activity.commentData.post != null) {
            // Requests the inverse of the current followed flag; the flag itself is only flipped
            // in FollowRequestCallback.onSuccess.
            PostUtils.followPost( activity, activity.commentData.post.getPostID(), !activity.commentData.post.followed, new FollowRequestCallback( this ));
        }
    }
}
