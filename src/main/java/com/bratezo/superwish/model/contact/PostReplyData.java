/*
 * Holds the reply page for one comment, merges later pages and single replies into replys, and
 * offers status checks against the inherited ContractBase codes.
 */
package com.bratezo.superwish.model.contact;

import java.util.ArrayList;
import java.util.List;

public class PostReplyData extends ContractBase{
	public PostCommentInfo comment;
	public List<PostReplyInfo> replys;
    //回复的记录总数。
    public int reply_total;

	
	/**
	 * Makes replys non-null before checking more.replys, so the later empty-list branch adopts the
	 * incoming list. Otherwise, entries with a matching reply_id are removed and the new ones
	 * re-appended at the end.
	 */
	public void addMore(PostReplyData more) {
		if (more == null) {
			return;
		}
		
		if (this.replys == null) {
			this.replys = new ArrayList<PostReplyInfo>();
		}
		if (more.replys == null) {
			return;
		}
		if (replys == null || replys.size() == 0) {
			replys = more.replys;
		} else {
			for (PostReplyInfo post : more.replys) {
				int index = getIndex(post);
				if (index != -1) {
					replys.remove(index);
				}
				replys.add(post);
			}
		}
	}
	
	/**
	 * Linear search by reply_id; returns -1 when there is no match.
	 */
	private int getIndex(PostReplyInfo postReplay) {
		if(postReplay == null || replys == null || replys.size() <= 0) {
			return -1;
		}
		for (int index = 0; index < replys.size(); index++) {
			if (replys.get(index).reply_id == postReplay.reply_id) {
				return index;
			}
		}
		return -1;
	}
	
	/**
	 * PostReplyInfo does not override equals, so contains skips only the very same instance,
	 * unlike the page merge, which matches reply_id.
	 */
	public void addMore(PostReplyInfo postReplay) {
		if (postReplay == null) {
			return;
		}
		if (this.replys == null) {
			this.replys = new ArrayList<PostReplyInfo>();
		}
		if (!this.replys.contains(postReplay)) {
			this.replys.add(postReplay);
		}
	}
	
	public void clear() {
		if (this.replys != null) {
			this.replys.clear();
		}
	}
	
	/**
	 * Comment-deleted status; isPostDeleted checks the post code instead.
	 */
	public boolean isDeleted() {
		return status == STATUS_COMMENT_DELETED;
	}
	
	public boolean isPostDeleted() {
		return status == STATUS_POST_DELETED;
	}

    public boolean isIllegal() {
        return status == STATUS_POST_ILLEGAL_CHARACTER;
    }
}
