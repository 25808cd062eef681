/*
 * Completes a follow or unfollow request started by FollowClickListener. On either outcome it
 * re-enables the follow button, shows a centred tip and redraws the icon through
 * updateFollowButton. Only on success does it flip the post's followed flag and broadcast the new
 * state on EventBus.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.Gravity;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.QuestionFocusStateChangedEvent;
import com.bratezo.superwish.util.RequestCallback;
import com.bratezo.superwish.util.ToastHelper;

import de.greenrobot.event.EventBus;

class FollowRequestCallback implements RequestCallback {

    final FollowClickListener clickListener;

    FollowRequestCallback(FollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure() {
        clickListener.activity.followButton.setEnabled(true);
        // The flag is still unchanged here, so a followed post means an unfollow failed: followed
        // true picks unfocus_result_fail, false picks focus_result_fail.
        ToastHelper.getInstance().showFollowTip(clickListener.activity,
                clickListener.activity.getResources().getString(clickListener.activity.commentData.post.followed ? R.string.unfocus_result_fail : R.string.focus_result_fail), Gravity.CENTER);
        clickListener.activity.updateFollowButton();
    }

    @Override
    public void onSuccess() {
        // Flipped before the toast and icon update so both show the new state: followed false
        // becomes true, giving focus_result_success and the followed icon.
        clickListener.activity.commentData.post.followed = !clickListener.activity.commentData.post.followed;
        ToastHelper.getInstance().showFollowTip(clickListener.activity,
                clickListener.activity.getResources().getString(clickListener.activity.commentData.post.followed ? R.string.focus_result_success : R.string.unfocus_result_success), Gravity.CENTER);
        clickListener.activity.followButton.setEnabled(true);
        // Broadcasts the post with its updated flag so other EventBus subscribers can sync their
        // copies.
        EventBus.getDefault().post(QuestionFocusStateChangedEvent.build(clickListener.activity.commentData.post));
        clickListener.activity.updateFollowButton();
    }
}
