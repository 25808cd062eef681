/*
 * Event naming a post comment to delete and whether the comment detail page should close too; both
 * builders keep the comment reference exactly as given.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.PostCommentInfo;

public class DeletePostCommentEvent extends BaseEvent {

    /*需要删除的帖子评论对象*/
    public PostCommentInfo commentInfo;

    /*是否需要关闭帖子评论详情的页面*/
    public boolean bNeedCloseCommentDetail;

    /**
     * The flag starts false here so that an event built without it never asks for the page to
     * close.
     */
    public DeletePostCommentEvent(){
        bNeedCloseCommentDetail = false;
    }

    /**
     * The one-argument form keeps the constructor's false flag.
     */
    public static DeletePostCommentEvent build(PostCommentInfo commentInfo) {
        DeletePostCommentEvent event = new DeletePostCommentEvent();
        event.commentInfo = commentInfo;
        return event;
    }

    public static DeletePostCommentEvent build(PostCommentInfo commentInfo, boolean bNeedCloseCommentDetail) {
        DeletePostCommentEvent event = new DeletePostCommentEvent();
        event.commentInfo = commentInfo;
        event.bNeedCloseCommentDetail = bNeedCloseCommentDetail;
        return event;
    }
}
