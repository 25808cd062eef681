/*
 * Handles the server's answer to a reply publish. On success it copies the server-assigned time,
 * comment ID and user ID onto the input box's pending comment. It then posts a
 * PostSendSuccessEvent tagged with the PostInputBoxView class name. Illegal content, a deleted
 * target, a gagged user and any other failure each get their own error toast. Every path then
 * hides progress, empties the text field and clears the input.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.PostSendSuccessEvent;
import com.bratezo.superwish.model.contact.PublishPostReplyData;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

import de.greenrobot.event.EventBus;

class PublishReplyListener implements Response.Listener<PublishPostReplyData> {

    final PostInputBoxView postInputBox;

    PublishReplyListener(PostInputBoxView postInputBox) {
        this.postInputBox = postInputBox;
    }

    @Override
    public void onResponse(PublishPostReplyData response) {
        handlePublishResult(response);
    }

    public void handlePublishResult(PublishPostReplyData response) {
        // The checks run in order and each needs a non-null response, so a null response reaches
        // the generic failure toast.
        if (response != null && response.isSeccuss()) {
            // comment may be null here; the success event is still posted, carrying that null.
            if (postInputBox.comment != null) {
                // These fields are filled before the event is posted, so subscribers see the
                // values the server returned.
                postInputBox.comment.post_time = response.post_time;
                postInputBox.comment.comment_id = response.comment_id;
                postInputBox.comment.user_id = response.user_id;
            }
            EventBus.getDefault().post(PostSendSuccessEvent.build(PostInputBoxView.class.getSimpleName(), postInputBox.comment));
        } else if (response != null && response.isIllegal()) { // content rejected as illegal
            ToastHelper.getInstance().showTypedTipRes(postInputBox.getContext(),
                    R.string.coffeehouse_comment_illegal_title, ToastType.ERROR);
        } else if (response != null && response.isDeleted()) { // target has been deleted
            ToastHelper.getInstance().showTypedTipRes(postInputBox.getContext(),
                    R.string.task_deleted_data_tip, ToastType.ERROR);
        } else if (response != null && response.isGag()) { // user is gagged
            ToastHelper.getInstance().showTypedTipRes(postInputBox.getContext(),
                    R.string.coffeehouse_publish_bulletin_post_error_publish_post_forbidden, ToastType.ERROR);
        } else {
            ToastHelper.getInstance().showTypedTipRes(postInputBox.getContext(),
                    R.string.api_common_failed_tip, ToastType.ERROR);
        }

        // This cleanup runs after every branch, success or failure, so the box is reset either
        // way.
        postInputBox.hideProgress();
        postInputBox.inputBox.setText("");
        postInputBox.clearInput();
    }

}
