/*
 * Shows a comment together with its replies. setComment binds the same PostCommentInfo to a
 * PostCommentView and a PostReplyListView and hides the attribute row. Action callbacks go to both
 * children, and delete callbacks go only to the comment view.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;

public class PostCommentCardView extends LinearLayout {

    private PostCommentView commentView;
    private PostReplyListView replyListView;

    private View attributeContainer;
    private TextView attributeText;

    private Post post;
    private PostCommentInfo comment;

    public PostCommentCardView(Context context) {
        super(context);
    }

    public PostCommentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        commentView = (PostCommentView) findViewById(R.id.post_comment_view);
        replyListView = (PostReplyListView) findViewById(R.id.post_comment_reply_list_view);
        attributeContainer = findViewById(R.id.post_body_attribute_container);
        attributeText = (TextView) findViewById(R.id.post_body_attribute_text);
    }

    private void bindComment(boolean disableTopPadding) {
        // A null comment changes nothing on screen. The post goes to PostCommentView, which reads
        // post.post_id, so it must be non-null whenever comment is.
        if (comment != null) {
            commentView.setComment(comment, post);
            replyListView.setData(comment);
            // Hidden whenever a comment is bound; nothing here shows it again.
            attributeContainer.setVisibility(View.GONE);
        }
    }

    public void setComment(PostCommentInfo comment, Post pPost,
                           boolean disablePadding) {
        this.comment = comment;
        this.post = pPost;
        bindComment(disablePadding);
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
        // The reply list gets the same listener, so reply-row actions reach the same callback as
        // the comment's own.
        replyListView.setOnActionOperatorListener(l);
    }
}
