/*
 * Displays the publish time, praise count and reply count of one comment and handles its reply and
 * praise taps. bindComment stores the comment and refreshes the views, and onClick routes the two
 * tapped containers, telling the PostActionCallback afterwards. Praise is toggled at once on the
 * shared PostCommentInfo, and a PostCommentPraiseTask is queued on the application's main handler
 * to run two seconds later. Quick repeated taps on the same comment therefore collapse into one
 * pending task.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.DateTimeUtils;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;

import java.util.Date;

public class PostCommentActionView extends LinearLayout implements
        View.OnClickListener {

    private TextView timeView;
    private TextView praiseCountView;
    private TextView commentCountView;

    int position;
    private PostCommentInfo comment;

    private ImageView praiseIcon;

    private PostActionCallback actionOperatorListener;

    private PostCommentPraiseTask praiseTask;

    public PostCommentActionView(Context context) {
        super(context);
    }

    public PostCommentActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        timeView = (TextView) findViewById(R.id.time_publish);
        commentCountView = (TextView) findViewById(R.id.post_action_comment_title);
        praiseCountView = (TextView) findViewById(R.id.post_action_praise_title);
        praiseIcon = (ImageView) findViewById(R.id.post_action_praise_icon);
        // This view is the click listener for both containers, and onClick tells them apart by
        // these same ids.
        findViewById(R.id.post_action_reply_container).setOnClickListener(this);
        findViewById(R.id.post_action_reply_praise_container).setOnClickListener(this);
    }

    void onCommentBound(PostCommentInfo pPostCommentInfo, boolean pressed) {
    }

    private void updateViews() {
        if (comment != null) {
            // post_time holds seconds. The long literal makes the multiplication 64-bit, since
            // 1,700,000,000 × 1000 would overflow an int.
            timeView.setText(DateTimeUtils.formatRelativeDate(getContext(),
                    new Date(comment.post_time * 1000L)));
            praiseIcon
                    .setImageResource(comment.praised ? R.drawable.communitypage_like_button_pressed
                            : R.drawable.communitypage_like_button_normal);
            praiseCountView
                    .setTextColor(comment.praised ? Color.parseColor("#f37e00")
                            : getResources().getColor(
                            R.color.cafe_house_praise_text_color));
            // Counts are formatted even when zero, so no text label replaces them here.
            praiseCountView.setText(AppUtils.formatCount(comment.praise_count));
            commentCountView
                    .setText(AppUtils.formatCount(comment.reply_total));
        }
    }

    final void onCommentRefreshed(PostCommentInfo pPostCommentInfo, boolean pressed) {
    }

    private void onPraiseClicked() {
        if(!SignInUser.getInstance().isSignIn()) {
            ActivityNavigator.openAccountLogin(getContext());
        } else if (comment != null) {
            if(!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastHelper.getInstance().showTypedTip(getContext(), getContext().getString(R.string.no_internet_available), ToastType.ERROR);
            } else {
                // The count moves before the flag flips, reading the old value: praised with 3
                // becomes unpraised with 2.
                comment.praise_count = comment.praised ? comment.praise_count - 1
                        : comment.praise_count + 1;
                comment.praised = !comment.praised;
                updateViews();
                // Same-instance check: a tap within two seconds of the last one on this comment
                // removes the waiting task. Two quick taps therefore restore the original state
                // and leave a single task, which runs with that restored state.
                if (praiseTask != null && praiseTask.getComment() == comment) {
                    SuperwishApplication.getMainHandler().removeCallbacks(praiseTask);
                }
                praiseTask = new PostCommentPraiseTask(this, comment);
                // The 2000 ms delay leaves a window in which further taps replace the task instead
                // of adding another.
                SuperwishApplication.getMainHandler().postDelayed(praiseTask, 2 * 1000L);
            }
        }
    }

    public void bindComment(PostCommentInfo pComment, int pPosition) {
        comment = pComment;
        position = pPosition;
        updateViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_action_reply_container:
                // The reply action sends only the comment; the other two arguments are null.
                if (actionOperatorListener != null)
                    actionOperatorListener
                            .onReplyAction(
                                    PostActionView.ACTION_REPLY,
                                    null,
                                    comment, null);
                break;
            // The toggle runs before the listener is told, so the listener sees the updated praise
            // state. The listener receives ACTION_PRAISE here.
            case R.id.post_action_reply_praise_container:
                onPraiseClicked();
                if (actionOperatorListener != null)
                    actionOperatorListener.onReplyAction(
                            PostActionView.ACTION_PRAISE,
                            null,
                            comment, null);
                break;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared on detach, so setOnActionOperatorListener must be called again after reattaching
        // for taps to be reported.
        actionOperatorListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setOnActionOperatorListener(PostActionCallback l) {
        actionOperatorListener = l;
    }
}
