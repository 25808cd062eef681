/*
 * Adapter for a post's detail list, backed by one PostCommentData that setData stores and that
 * getCount, getItem and getView read. Every row uses a PostAndCommentCard. The first row binds the
 * whole data, and each later row binds one comment together with the post. Only the first comment
 * row carries the sort control and the current sortType. addComment, updateComment and
 * removeComment edit the shared data in place, keep post.commented in step, and refresh the list.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.PostCommentData;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.view.qacommunity.PostActionCallback;
import com.bratezo.superwish.view.qacommunity.PostAndCommentCard;
import com.bratezo.superwish.view.qacommunity.PostCallback;
import com.bratezo.superwish.view.qacommunity.PostCommentCallback;
import com.bratezo.superwish.view.qacommunity.SortChangeListener;

import java.util.ArrayList;

/**
 * Row 0 is the post; rows from 1 are its comments. The data is kept in commentData, so the base getData
 * and isEmpty do not see it.
 */
public class PostCommentListAdapter extends BaseDataAdapter<PostCommentData> {

	private PostCommentData commentData;
	/**
	 * 0 puts new comments at the head of the list. Any other value inserts them after the leading
	 * comments that have praise, as addComment shows.
	 */
	private int sortType = 0;
	private SortChangeListener sortListener;
	private PostActionCallback operatorListener;
	private PostCommentCallback deleteListener;
	private PostCallback moreListener;

	public PostCommentListAdapter(Context context) {
		super(context);
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
		notifyDataSetChanged();
	}

	@Override
	public void setData(PostCommentData data) {
		this.commentData = data;
		notifyDataSetChanged();
	}

	public void addComment(PostCommentInfo e) {
		if (commentData != null && e != null) {
			commentData.post.commented += 1;
			if (sortType == 0) {
				commentData.addMore(0, e);
			} else {
				if (commentData.comments != null) {
					// first comment without praise; if none, the end of the list
					int index = 0;
					// E.g. praise counts [3, 1, 0, 2] give index 2; [3, 1] give index 2.
					for (int i = 0; i < commentData.comments.size(); i++) {
						if (commentData.comments.get(i).praise_count == 0) {
							index = i;
							break;
						}
						index = i + 1;
					}
					commentData.addMore(index, e);
				} else {
					// When there is no list yet, the new comment becomes its only entry.
					commentData.comments = new ArrayList<PostCommentInfo>();
					commentData.addMore(e);
				}
			}
			notifyDataSetChanged();
		}
	}

	public void setOnActionOperatorListener(PostActionCallback listener) {
		this.operatorListener = listener;
	}

	public void setSortActionListener(SortChangeListener sortListener) {
		this.sortListener = sortListener;
	}

	public void setOnMoreOperationListener(PostCallback moreListener) {
		this.moreListener = moreListener;
	}

	public void setDeleteCommentListener(PostCommentCallback listener) {
		this.deleteListener = listener;
	}

	public void updateComment(PostCommentInfo e) {
		if (commentData != null && e != null) {
			commentData.updatePostCommentInfo(e);
			notifyDataSetChanged();
		}
	}

	public void removeComment(PostCommentInfo e) {
		if (commentData != null && e != null) {
			// The count drops only when remove reports a match, so removing an unknown comment
			// leaves the count unchanged. The list refreshes either way.
			if (commentData.remove(e))
				commentData.post.commented -= 1;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// The extra row is the post. E.g. if size() returns 3 there are 4 rows. Null data gives no
		// rows at all, not even the post.
		return commentData == null ? 0 : commentData.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// getItem reads commentData without a null check. It is reached with rows present only
		// after setData has been given non-null data.
		if (position == 0)
			return commentData;
		else
			return commentData.getPostCommentInfo(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostAndCommentCard card = null;
		// Listeners are attached only when a card is inflated. Setting them after cards exist
		// leaves recycled cards with the listeners they were given earlier.
		if (convertView == null || !(convertView instanceof PostAndCommentCard)) {
			card = (PostAndCommentCard) View.inflate(context,
					R.layout.view_coffeehouse_post_comment_card, null);
			card.setOnActionOperatorListener(operatorListener);
			card.setDeleteCommentListener(deleteListener);
			card.setOnMoreOperationListener(moreListener);
		} else {
			card = (PostAndCommentCard) convertView;
		}
		if (position == 0) {
			card.setData(commentData);
		} else {
			PostCommentInfo c = commentData.getPostCommentInfo(position - 1);
			// Only row 1 receives the sort listener and sort type; every other comment row passes
			// false for showSort.
			boolean showSort = position == 1;
			if (showSort) {
				card.setSortActionListener(sortListener);
				card.setSortType(sortType);
			}
			card.setComment(c, commentData.post, showSort, true, false);
		}
		return card;
	}

}
