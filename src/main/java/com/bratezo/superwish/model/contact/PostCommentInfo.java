/*
 * One comment on a post, with its author, content and nested replies. addReplays creates the reply
 * list lazily, and removeReplay matches replies by reply_id. The nested CommentType enum pairs its
 * names with the ints 0 to 4.
 */
package com.bratezo.superwish.model.contact;

import java.util.ArrayList;
import java.util.List;

public class PostCommentInfo extends ContractBase {
	public int comment_id;
	public UserIcon user_icon;
	public String user_name;
	public int praise_count;
	public int user_id;

	public int anonymous;
	public int reply_total;
	public String text_content;
	public List<ImageInfo> image_content;
	public long post_time;
    public int msg_type;
    public int role;
	public boolean praised;
	public List<PostReplyInfo> replys;
    public int sex;
    public String province;
    public int replied_id;
    public PostAudioInfo audio_content;
    public boolean owner;
    /**
     * Set to 2 by PostCommentData.getPostCommentInfo for hot comments.
     */
    public int attribute;

    /**
     * Ignores null; creates the list on first use and appends every reply, with no deduplication.
     */
    public void addReplays(List<PostReplyInfo> replays) {
		if (replays == null) {
			return;
		}
		if (this.replys == null) {
			this.replys = new ArrayList<PostReplyInfo>();
		}
		this.replys.addAll(replays);
	}
	
	public void clearAllReplya() {
		if (this.replys != null) {
			this.replys.clear();
		}
	}

    /**
     * Only 1 counts as anonymous.
     */
    public boolean isAnonymous() {
        return anonymous == 1;
    }

	/**
	 * Removes the first reply whose reply_id matches; does nothing for null inputs or when no
	 * reply matches.
	 */
	public void removeReplay(PostReplyInfo replay) {
        if (replys != null && replay != null) {
            int index = -1;
            for (int i = 0; i < replys.size(); i++) {
                if (replys.get(i).reply_id == replay.reply_id) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                replys.remove(index);
            }
        }
    }

	enum CommentType {
		Defulat(0), Overhead(1), Hot(2), New(3), Today(4);

		private int value = 0;

		private CommentType(int value) {
			this.value = value;
		}

		/**
		 * Maps 0..4 back to constants and returns null for any other value instead of throwing; it
		 * overloads, not replaces, the built-in valueOf(String).
		 */
		public static CommentType valueOf(int value) { // 手写的从int到enum的转换函数
			switch (value) {
				case 0:
				return Defulat;
				case 1:
				return Overhead;
				case 2:
				return Hot;
				case 3:
				return New;
				case 4:
				return Today;
				default:
				return null;
			}
		}

		public int value() {
			return this.value;
		}
	}
}
