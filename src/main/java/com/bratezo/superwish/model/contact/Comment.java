/*
 * College comments response: a list of entries, each with author name, text and an icon whose
 * UserIcon shape holds url and size only.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 学校评论
 * 
 */
public class Comment extends ContractBase {
	public static class UserIcon {
		public String url;
		public int width;
		public int height;
	}

	public static class CommentItem {
		public UserIcon user_icon;
		public String user_name;
		public String content;
	}

	public List<CommentItem> comments;
}
