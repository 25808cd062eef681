/*
 * Adapter for one comment's reply thread. Row 0 is the comment itself, supplied through setComment
 * together with its post. Each later row is one reply from the PostReplyData held in the base
 * class's data. getView reuses a PostCommentAndReplyCard: on row 0 it binds the comment and the
 * action and delete listeners, and on other rows it binds one reply with its position. addReply
 * and removeReply edit that data in place and refresh the list.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PostReplyData;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.view.qacommunity.PostActionCallback;
import com.bratezo.superwish.view.qacommunity.PostCommentAndReplyCard;
import com.bratezo.superwish.view.qacommunity.PostCommentCallback;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends BaseDataAdapter<PostReplyData> {

	private PostCommentInfo commentInfo;
	private LayoutInflater inflater;
	private Post post;
	private PostActionCallback operatorListener;
	private PostCommentCallback deleteListener;

	public ReplyListAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	public void setComment(PostCommentInfo info, Post post) {
		this.post = post;
		this.commentInfo = info;
		notifyDataSetChanged();
	}

	/**
	 * Does nothing until setData has supplied data.
	 */
	public void addReply(PostReplyInfo info) {
		if (data != null) {
			data.addMore(info);
			notifyDataSetChanged();
		}
	}

	public void setOperatorListener(PostActionCallback operatorListener) {
		this.operatorListener = operatorListener;
	}

	public void setDeleteListener(PostCommentCallback deleteListener) {
		this.deleteListener = deleteListener;
	}

	/**
	 * Returns a new list holding at most the first three replies; it is empty when there is no
	 * data or no reply list.
	 */
	public List<PostReplyInfo> getTopReplies() {
		List<PostReplyInfo> tops = new ArrayList<PostReplyInfo>();
		if (data != null && data.replys != null) {
			for (int i = 0; i < data.replys.size(); i++)
				if (i < 3)
					tops.add(data.replys.get(i));
		}
		return tops;
	}

	public void removeReply(PostReplyInfo info) {
		if (data != null && data.replys != null) {
			int index = -1;
			for (int i = 0; i < data.replys.size(); i++) {
				// Matches by reply_id rather than by identity. info must be non-null, because its
				// id is read here.
				if (data.replys.get(i).reply_id == info.reply_id) {
					index = i;
					break;
				}
			}
			// The total drops only when a match was found; the list refreshes either way.
			if (index != -1) {
				data.replys.remove(index);
				data.reply_total--;
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// The comment row is always counted, so with no replies the count is 1. E.g. 2 replies
		// give 3 rows.
		return data == null || data.replys == null ? 1 : data.replys.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		if (position == 0)
			return null;
		else
			return data == null || data.replys == null ? null
					: data.replys.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostCommentAndReplyCard card = null;
		if (convertView == null || !(convertView instanceof PostCommentAndReplyCard))
			card = (PostCommentAndReplyCard) inflater.inflate(
					R.layout.view_coffeehouse_post_comment_replay_card, null);
		else
			card = (PostCommentAndReplyCard) convertView;
		// Listeners are bound only on row 0; reply rows receive none here.
		if (position == 0) {
			card.setComment(commentInfo, post);
			card.setOnActionOperatorListener(operatorListener);
			card.setDeleteCommentListener(deleteListener);
		} else {
			card.setReply((PostReplyInfo) getItem(position), position);
		}
		return card;
	}

}
