/*
 * Shows one row of a comment thread as either a full comment or a single reply, hiding the other
 * child view. setComment binds a PostCommentView when both comment and post are present. setReply
 * binds a PostReplyItemView, gives it the list selector background and shows the divider only at
 * position 1. Listener setters reach only the comment view.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PostReplyInfo;

public class PostCommentAndReplyCard extends LinearLayout {

    private Post post;
    private PostCommentInfo comment;
    private PostReplyInfo reply;
    private int position;
    private View divider;
    private PostCommentView commentView;
    private PostReplyItemView replyView;

    public PostCommentAndReplyCard(Context context) {
        super(context);
    }

    public PostCommentAndReplyCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        commentView = (PostCommentView) findViewById(R.id.coffeehouse_cafe_post_comment);
        divider = findViewById(R.id.coffeehouse_cafe_comment_divider);
        replyView = (PostReplyItemView) findViewById(R.id.coffeehouse_cafe_post_comment_reply);
    }

    private void showComment() {
        // Both must be non-null; otherwise the values are stored but nothing on screen changes.
        if (post != null && comment != null) {
            commentView.setComment(comment, post);
            divider.setVisibility(View.GONE);
            replyView.setVisibility(View.GONE);
            commentView.setVisibility(View.VISIBLE);
        }
    }

    private void showReply() {
        // A null reply leaves visibility as it was, though the position is still stored.
        if (reply != null) {
            replyView.setData(reply);
            replyView.setBackgroundResource(R.drawable.list_selector);
            // Position 1 shows the divider; 0, 2 and higher hide it.
            if (position == 1) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            // Switching modes does not clear the hidden child's data; it only hides it.
            commentView.setVisibility(View.GONE);
            replyView.setVisibility(View.VISIBLE);
        }
    }

    public void setComment(PostCommentInfo commentInfo, Post post) {
        this.comment = commentInfo;
        this.post = post;
        showComment();
    }

    public void setReply(PostReplyInfo postReply, int position) {
        this.reply = postReply;
        this.position = position;
        showReply();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setDeleteCommentListener(PostCommentCallback l) {
        commentView.setDeleteCommentListener(l);
    }

    public void setOnActionOperatorListener(PostActionCallback l) {
        commentView.setOnActionOperatorListener(l);
    }
}
