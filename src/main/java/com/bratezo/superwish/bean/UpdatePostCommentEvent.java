/*
 * Event carrying one PostCommentInfo; build creates the event and stores the given comment, null
 * included, in its public field.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.PostCommentInfo;

/**
 * 帖子评论更新事件
 */
public class UpdatePostCommentEvent extends BaseEvent {
	public PostCommentInfo commentInfo;
	
	public static UpdatePostCommentEvent build(PostCommentInfo commentInfo) {
		UpdatePostCommentEvent event = new UpdatePostCommentEvent();
		event.commentInfo = commentInfo;
		return event;
	}
	
}
