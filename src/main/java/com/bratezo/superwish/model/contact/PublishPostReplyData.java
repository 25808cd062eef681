/*
 * Result of publishing, with the created ids, time and post. Each check compares the inherited
 * status with one ContractBase code.
 */
package com.bratezo.superwish.model.contact;

public class PublishPostReplyData extends ContractBase {
	public int user_id;
	public int post_id;
    public int comment_id;
    public int reply_id;
	public long post_time;
	public Post post;
	

	public boolean isPostCommentDeleted() {
		return status == STATUS_COMMENT_DELETED;
	}
	
	public boolean isPostDeleted() {
		return status == STATUS_POST_DELETED;
	}
	
	/**
	 * Here "deleted" means the reply code STATUS_COMMENT_REPLAY_DELETED, not the comment code or
	 * the post code.
	 */
	public boolean isDeleted() {
		return status == STATUS_COMMENT_REPLAY_DELETED;
	}

    public boolean isIllegal() {
        return status == STATUS_POST_ILLEGAL_CHARACTER;
    }
    public boolean isGag() {
        return status == STATUS_POST_GAG;
    }
}
