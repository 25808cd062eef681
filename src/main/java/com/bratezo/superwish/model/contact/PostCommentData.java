/*
 * Holds the comment page for one post: the post itself, the regular comments, and a separate list
 * of hot comments, with status codes inherited from ContractBase. Callers address both lists as
 * one sequence, hot comments first and regular ones after, through size and getPostCommentInfo.
 * The addMore overloads merge further pages or single comments into comments.
 * updatePostCommentInfo replaces an entry by comment_id, searching hot comments first.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

public class PostCommentData extends ContractBase{
	public Post post;
	public List<PostCommentInfo> comments;
	public List<PostCommentInfo> hot_comments;
	
    /**
     * Skips a null comment, a null list and a comment the list already contains, as judged by
     * contains.
     */
    public void addMore(PostCommentInfo postCommentInfo) {
        if (postCommentInfo != null && comments != null && !comments.contains(postCommentInfo)) {
            comments.add(postCommentInfo);
        }
    }

    /**
     * Same checks, but inserts at location; an index outside 0..size makes List.add throw.
     */
    public void addMore(int location, PostCommentInfo postCommentInfo) {
        if (postCommentInfo != null && comments != null && !comments.contains(postCommentInfo)) {
            comments.add(location, postCommentInfo);
        }
    }

    /**
     * When the held list is null or empty, the incoming list object itself is adopted, so later
     * changes through either reference are shared. Otherwise, an incoming comment whose comment_id
     * is already present has its old entry removed and is appended at the end, so a re-sent
     * comment moves to the tail with its new data.
     */
    public void addMore(PostCommentData more) {
		if (more == null || more.comments == null) {
			return;
		}
		if (comments == null || comments.size() == 0) {
			comments = more.comments;
		} else {
			for (PostCommentInfo comment : more.comments) {
				int index = getIndex(comment);
				if (index != -1) {
					comments.remove(index);
				}
				comments.add(comment);
			}
		}
	}
	
	/**
	 * Empties both lists in place; the post and the status are kept.
	 */
	public void clear() {
		if (comments != null) {
			comments.clear();
		}
        if (hot_comments != null) {
            hot_comments.clear();
        }
	}
	
	public boolean isDeleted() {
		return status == STATUS_POST_DELETED;
	}

    public boolean isIllegal() {
        return status == STATUS_POST_ILLEGAL_CHARACTER;
    }

    /**
     * Combined count; for example, 2 hot and 5 regular comments give 7.
     */
    public int size() {
		int size = 0;
		if (comments != null) {
			size += comments.size();
		}
        if (hot_comments != null) {
            size += hot_comments.size();
        }
		return size;
	}

	/**
	 * Maps a combined position: with 2 hot comments, positions 0 and 1 return hot entries and
	 * position 2 returns comments.get(0). A hot entry returned here has its attribute set to 2,
	 * the Hot value of CommentType. Positions past the end throw.
	 */
	public PostCommentInfo getPostCommentInfo(int position) {
        PostCommentInfo info = null;
        if (hot_comments != null && hot_comments.size() > 0) {
            if (position < hot_comments.size()) {
                info = hot_comments.get(position);
                info.attribute = 2;
            } else {
                info = comments.get(position - hot_comments.size());
            }
        } else {
            info = comments.get(position);
        }
        return info;
    }

    /**
     * True only when position is exactly one more than the hot count; for example, with 2 hot
     * comments, position 3 gives true. It is always false when there are no hot comments.
     */
    public boolean isEndOfHotComment(int position) {
        if (hot_comments != null && hot_comments.size() > 0) {
            if (position - 1 == hot_comments.size()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search by comment_id; returns -1 when nothing matches or the list is null or empty.
     */
    private int getIndex(PostCommentInfo comment) {
		if(comment == null || comments == null || comments.size() <= 0) {
			return -1;
		}
		for (int index = 0; index < comments.size(); index++) {
			if (comments.get(index).comment_id == comment.comment_id) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Replaces the entry with the same comment_id at its index, looking in hot comments first; a
	 * match there returns without searching regular comments. When the id is in neither list,
	 * nothing changes.
	 */
	public void updatePostCommentInfo(PostCommentInfo postCommentInfo) {
        int index = -1;
        if (hot_comments != null && hot_comments.size() > 0) {
            for (int i = 0; i < hot_comments.size(); i++) {
                if (hot_comments.get(i).comment_id == postCommentInfo.comment_id) {
                    index = i;
                    break;
                }
            }
            if(index >= 0)
            {
                hot_comments.remove(index);
                hot_comments.add(index, postCommentInfo);
                return;
            }
        }
        if(this.comments != null && this.comments.size() > 0 ) {
            index = -1;
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).comment_id == postCommentInfo.comment_id) {
                    index = i;
                    break;
                }
            }
            if(index >= 0)
            {
                comments.remove(index);
                comments.add(index, postCommentInfo);
            }
        }
    }

    /**
     * Removes the comment from both lists, matched through contains and remove; returns true if it
     * was removed from either.
     */
    public boolean remove(PostCommentInfo info) {
        if(info == null) {
            return false;
        }
        boolean result = false;
        if (hot_comments != null && hot_comments.contains(info)) {
            hot_comments.remove(info);
            result = true;
        }
        if (comments != null && comments.contains(info)) {
            comments.remove(info);
            result = true;
        }
        return result;
    }
}
