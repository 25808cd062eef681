/*
 * Hosts a question card and a comment card and shows one at a time. setData switches to post mode,
 * with the question card bound to the data's post. setComment switches to comment mode, with the
 * header and divider shown as requested. Listener setters forward to whichever child cards take
 * them, and the time and hot sort tabs share one SortTabClickListener built around this card.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentData;
import com.bratezo.superwish.model.contact.PostCommentInfo;

/**
 * Shows either the question card (post mode) or the comment card (comment mode) by switching
 * visibility. The header container (the sort tabs) shows only in comment mode when asked for.
 */
public class PostAndCommentCard extends LinearLayout {

    private QuestionCardView questionCard;
    private PostCommentCardView commentCard;
    private View headerContainer;
    private View dividingContainer;


    private Post post;
    private PostCommentData data;
    private PostCommentInfo commentInfo;
    /**
     * Package-private and not null-checked here; set through setSortActionListener.
     */
    SortChangeListener sortActionListener;

    public PostAndCommentCard(Context context) {
        super(context);
    }

    public PostAndCommentCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        questionCard = (QuestionCardView) findViewById(R.id.view_postcard);
        commentCard = (PostCommentCardView) findViewById(R.id.view_postcommentcard);
        dividingContainer = findViewById(R.id.post_comment_dividing_container);
        headerContainer = findViewById(R.id.post_comment_header_container);
        headerContainer.setOnClickListener(new CardEmptyClickListener(this));
        // sortClickListener is a field initializer, so it already exists from construction, before
        // onFinishInflate runs this method.
        findViewById(R.id.time_sort).setOnClickListener(sortClickListener);
        findViewById(R.id.hot_sort).setOnClickListener(sortClickListener);
    }

    private void showCommentMode(boolean showHeader, boolean showDividing,
                                 boolean disablePadding) {
        // With a null commentInfo nothing changes, so the card keeps whatever mode it showed
        // before.
        if (commentInfo != null) {
            questionCard.setVisibility(View.GONE);
            commentCard.setVisibility(View.VISIBLE);
             commentCard.setComment(commentInfo, post, disablePadding);
            dividingContainer.setVisibility(showDividing ? View.VISIBLE
                    : View.GONE);
            headerContainer.setVisibility(showHeader ? View.VISIBLE : View.GONE);

        }
    }

    private void showPostMode() {
        if (data != null) {
            questionCard.setVisibility(View.VISIBLE);
            commentCard.setVisibility(View.GONE);
             questionCard.setData(post);
            headerContainer.setVisibility(View.GONE);
            dividingContainer.setVisibility(View.GONE);

        }
    }

    public void setComment(PostCommentInfo commentInfo, Post post,
                           boolean fromReplyDetail, boolean showDividing, boolean disableSubPadding) {
        this.commentInfo = commentInfo;
        this.post = post;
        showCommentMode(fromReplyDetail, showDividing, disableSubPadding);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setData(PostCommentData data) {
        this.data = data;
        // data must be non-null, because data.post is read before showPostMode checks it.
        this.post = data.post;
        showPostMode();
    }

    public void setDeleteCommentListener(PostCommentCallback l) {
        // Sent to both cards so deletion works in either mode. Like the other setters, this needs
        // onFinishInflate to have run, or the child fields are still null.
        questionCard.setDeleteCommentListener(l);
        commentCard.setDeleteCommentListener(l);
    }

    public void setOnActionOperatorListener(PostActionCallback l) {
        // Only the comment card takes action callbacks; the question card takes only the
        // more-operation listener.
        commentCard.setOnActionOperatorListener(l);
    }

    public void setOnMoreOperationListener(PostCallback l) {
        questionCard.setOnMoreOperationListener(l);
    }

    private View.OnClickListener sortClickListener = new SortTabClickListener(this);

    public void setSortActionListener(SortChangeListener l) {
        sortActionListener = l;

    }

    public void setSortType(int type) {
        // 0 selects the time tab and 1 selects the hot tab; any other value leaves both
        // unselected.
        findViewById(R.id.time_sort).setSelected(type == 0);
        findViewById(R.id.hot_sort).setSelected(type == 1);
    }
}
