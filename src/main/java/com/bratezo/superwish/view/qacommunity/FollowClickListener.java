/*
 * Handles the follow/unfollow button on a post header. It logs which action the tap means, then
 * shows an error toast and stops when offline, and sends a user who is not signed in to login.
 * Otherwise it disables the button and asks PostUtils to flip the post's follow state, and
 * FollowResultCallback re-enables the button when the request ends.
 */
package com.bratezo.superwish.view.qacommunity;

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

    final PostHeaderView headerView;

    FollowClickListener(PostHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        // The analytics event is sent before the network and sign-in checks, so it is logged even
        // when the tap goes no further.
        if (headerView.post != null) {
            SuperwishApplication.getAnalytics().onEvent(headerView.post.followed ? "QuestionUnfollow"
                    : "QuestionFollow");
        }
        if (!NetworkUtil.isNetworkAvailable(headerView.getContext())) {
            ToastHelper.getInstance().showTypedTipRes(headerView.getContext(),
                    R.string.no_internet_available,
                    ToastType.ERROR);
            return;
        }
        if (SignInUser.getInstance().isSignIn()) {
            // The button stays disabled until FollowResultCallback runs, which blocks repeat taps
            // while a request is in flight.
            headerView.focusButton.setEnabled(false);
            // The requested state is the inverse of the current flag: a followed post sends false,
            // which means unfollow.
            PostUtils.followPost(headerView.getContext(), headerView.post.getPostID(),
                    !headerView.post.followed,
                    new FollowResultCallback(this));
        } else {
            ActivityNavigator.openAccountLogin(headerView.getContext());
        }
    }
}
