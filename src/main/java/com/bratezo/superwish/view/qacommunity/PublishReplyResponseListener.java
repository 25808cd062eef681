/*
 * Handles the server's answer to a published reply for a PostInputBoxView. On success it copies
 * the returned reply and user ids into the pending reply and broadcasts a send-success event;
 * otherwise it shows a toast and, for a deleted post, comment or reply, posts a matching delete
 * event. Every path ends by clearing the input, emptying the field and hiding progress.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.DeletePostCommentEvent;
import com.bratezo.superwish.bean.DeletePostEvent;
import com.bratezo.superwish.bean.DeletePostReplyEvent;
import com.bratezo.superwish.bean.PostReplySendSuccessEvent;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.model.contact.PublishPostReplyData;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;

import de.greenrobot.event.EventBus;

class PublishReplyResponseListener implements Response.Listener {

	final PostInputBoxView inputBox;
	/**
	 * The reply being sent; on success it gets the server's ids and is then carried by the success
	 * event.
	 */
	final PostReplyInfo reply;
	
	PublishReplyResponseListener(PostInputBoxView view, PostReplyInfo r) {
		inputBox = view;
		reply = r;
	}
	
	@Override
	public void onResponse(Object obj) {
		// The raw response is cast to PublishPostReplyData, so any other type throws
		// ClassCastException.
		PublishPostReplyData response = (PublishPostReplyData) obj;
		handleReplyResult(response);
	}

	public void handleReplyResult(PublishPostReplyData response) {
		// 判断是否为成功回复
		if (response != null && response.isSeccuss()) {
			reply.reply_id = response.reply_id;
			reply.user_id = response.user_id;
            EventBus.getDefault().post(PostReplySendSuccessEvent.build(PostInputBoxView.class.getSimpleName(), reply));
            
        } else if (response == null) {
        	ToastHelper.getInstance().showTypedTipRes(inputBox.getContext(),  R.string.api_common_failed_tip, ToastType.ERROR);

        } else if (response.isIllegal()) {
            
            ToastHelper.getInstance().showTypedTipRes(inputBox.getContext(),  R.string.coffeehouse_comment_illegal_title, ToastType.ERROR);

        } else if (response.isPostDeleted()) {
        	EventBus.getDefault().post(DeletePostEvent.build(inputBox.post));
        	ActivityNavigator.openQACommunityHome(inputBox.getContext());
        	ToastHelper.getInstance().showTypedTipRes(inputBox.getContext(), R.string.task_deleted_data_tip, ToastType.ERROR);
            
        } else if (response.isPostCommentDeleted()) {
        	
        	EventBus.getDefault().post(DeletePostCommentEvent.build(inputBox.comment, true));
        	ToastHelper.getInstance().showTypedTipRes(inputBox.getContext(), R.string.task_deleted_data_tip, ToastType.ERROR);        	
        } else if (response.isDeleted()) {
            // This toast is followed by another below: the same deleted tip again when a replyInfo
            // is set, or the answer-deleted tip when it is not.
            ToastHelper.getInstance().showTypedTipRes(inputBox.getContext(), R.string.task_deleted_data_tip, ToastType.ERROR);
            // With a replyInfo, the deleted item is reported as a reply. Otherwise the comment
            // is reported as deleted.
            if (inputBox.replyInfo != null) {
                EventBus.getDefault().post(DeletePostReplyEvent.build(inputBox.replyInfo));
                ToastHelper.getInstance().showTypedTipRes(inputBox.getContext(), R.string.task_deleted_data_tip, ToastType.ERROR);
                inputBox.clearInput();
				inputBox.inputBox.setText("");
            } else {
                ToastHelper.getInstance().showTypedTipRes(inputBox.getContext(), R.string.answer_deleted_data_tip, ToastType.ERROR);
                EventBus.getDefault().post(DeletePostCommentEvent.build(inputBox.comment));
                inputBox.clearInput();
            }
        } else if (response.isGag()) {
        	ToastHelper.getInstance().showTypedTipRes(inputBox.getContext(), R.string.coffeehouse_publish_bulletin_post_error_publish_post_forbidden, ToastType.ERROR);
            
        } else {
        	ToastHelper.getInstance().showTypedTipRes(inputBox.getContext(),  R.string.api_common_failed_tip, ToastType.ERROR);
        }

        // Runs for every outcome, success and each error flag alike, so the box is reset after any
        // response.
        inputBox.clearInput();
		inputBox.inputBox.setText("");
		inputBox.hideProgress();
	}
	
}
