/*
 * Renders one comment: author header, text, image grid, action row and relative time. setComment
 * stores the comment and its post and fills each child from them. Listener setters forward delete
 * callbacks to the header and action callbacks to the action row.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.util.DateTimeUtils;

import java.util.Date;

public class PostCommentView extends LinearLayout {

    private PostHeaderView headerView;
    private TextView contentText;
    private PostImageGridView imageGrid;
    private PostCommentActionView actionView;
    private TextView updateTimeView;

    private Post post;
    private PostCommentInfo comment;

    public PostCommentView(Context context) {
        super(context);
    }

    public PostCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        //头像、名称等
        headerView = (PostHeaderView) findViewById(R.id.post_card_header_view);
        //评论内容
        contentText = (TextView) findViewById(R.id.text_content);
        imageGrid = (PostImageGridView) findViewById(R.id.post_card_image_view);
        //评论和点赞
        actionView = (PostCommentActionView) findViewById(R.id.post_comment_action_view);
        updateTimeView = (TextView) findViewById(R.id.update_time);
    }

    private void refreshViews() {
        // Only the comment is checked. post is dereferenced below, so it must be non-null whenever
        // a comment is set.
        if (comment != null) {
            //头像、名称等
            headerView.setCommentData(post, comment);
            // The action row receives the post's id as its position value.
            actionView.bindComment(comment, post.post_id);
            imageGrid.setData(comment.image_content);
            // Null and empty text both show as an empty string.
            contentText.setText(TextUtils.isEmpty(comment.text_content) ? ""
                    : comment.text_content);
            // Seconds are turned into milliseconds in long arithmetic, as in the action row.
            updateTimeView.setText(DateTimeUtils.formatRelativeDate(getContext(),
                    new Date(comment.post_time * 1000L)));
        }

    }

    public void setComment(PostCommentInfo comment, Post pPost) {
        this.comment = comment;
        this.post = pPost;
        refreshViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setDeleteCommentListener(PostCommentCallback l) {
        headerView.setDeleteCommentListener(l);
    }

    public void setOnActionOperatorListener(PostActionCallback l) {
        actionView.setOnActionOperatorListener(l);
    }
}
