/*
 * Completes a follow request started by FollowClickListener. On success it flips the post's local
 * followed flag, re-enables the button, broadcasts the changed post over EventBus and redraws the
 * button. On failure it only re-enables and redraws, leaving the flag as it was.
 */
package com.bratezo.superwish.view.qacommunity;

import com.bratezo.superwish.bean.QuestionFocusStateChangedEvent;
import com.bratezo.superwish.util.RequestCallback;

import de.greenrobot.event.EventBus;

class FollowResultCallback implements RequestCallback {

    final FollowClickListener followClickListener;

    FollowResultCallback(FollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    @Override
    public void onSuccess() {
        // The flag is flipped locally rather than read back from the server, so it still has to
        // hold the value that the request inverted.
        followClickListener.headerView.post.followed = !followClickListener.headerView.post.followed;
        followClickListener.headerView.focusButton.setEnabled(true);
        EventBus.getDefault().post(QuestionFocusStateChangedEvent.build(
                followClickListener.headerView.post
        ));
        followClickListener.headerView.updateFollowButton();
    }

    @Override
    public void onFailure() {
        followClickListener.headerView.focusButton.setEnabled(true);
        followClickListener.headerView.updateFollowButton();
    }
}
