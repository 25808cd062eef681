/*
 * Renders the share, comment and praise action row for one post and handles taps on it. setData
 * stores the post and refreshes the comment count and praise state, while taps on the three
 * containers go to a PostActionClickListener built around this view. Praise is toggled at once on
 * the shared Post object, then a PostPraiseTask is posted to the application's main handler,
 * replacing any queued task for the same post. Child views are looked up in onFinishInflate, so
 * setData must not run before inflation finishes.
 */
package com.bratezo.superwish.view.qacommunity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ScreenUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.umeng.socialize.media.UMImage;

public class PostActionView extends LinearLayout {

    /**
     * Action codes passed to PostActionCallback; PostCommentActionView sends ACTION_REPLY and
     * ACTION_PRAISE through onReplyAction.
     */
    public static final int ACTION_SHARE = 0;
    public static final int ACTION_COMMENT = 1;
    public static final int ACTION_PRAISE = 2;
    public static final int ACTION_REPLY = 3;
    public static final int ACTION_MORE = 4;

    /**
     * Bound post, null until setData. The update and action methods check it, and
     * updatePraiseViews relies on its callers to do so.
     */
    Post post;

    /**
     * Package-private and cleared in onDetachedFromWindow, so a reattached view has no listener
     * until setOnActionOperatorListener is called again.
     */
    PostActionCallback actionOperatorListener;

    private View.OnClickListener clickListener;
    private View shareContainer;
    private View commentContainer;
    private View praiseContainer;

    private TextView commentTitle;
    private TextView praiseTitle;

    private ImageView praiseIcon;

    ImageView tempImageView;
    Dialog shareDialog;
    Dialog dialog;

    /**
     * Last praise task posted, kept so a repeat tap can remove it from the main handler queue if
     * it has not run yet.
     */
    private PostPraiseTask praiseTask;

    public PostActionView(Context context) {
        super(context);
        // Built in the constructor because initViews, which runs later from onFinishInflate,
        // attaches this one instance to all three containers.
        clickListener = new PostActionClickListener(this);
    }

    public PostActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickListener = new PostActionClickListener(this);
    }

    private void initViews() {
        // Each id must exist in the inflated layout; a missing container leaves a null, and the
        // setOnClickListener calls below then throw.
        shareContainer = findViewById(R.id.post_action_share_container);
        commentContainer = findViewById(R.id.post_action_comment_container);
        praiseContainer = findViewById(R.id.post_action_praise_container);
        commentTitle = (TextView) findViewById(R.id.post_action_comment_title);
        praiseTitle = (TextView) findViewById(R.id.post_action_praise_title);
        praiseIcon = (ImageView) findViewById(R.id.post_action_praise_icon);
        shareContainer.setOnClickListener(clickListener);
        commentContainer.setOnClickListener(clickListener);
        praiseContainer.setOnClickListener(clickListener);
        tempImageView = new ImageView(getContext());
    }

    final void onPostBound(Post pPost, boolean pressed) {
    }

    private void updateViews() {
        if (post != null) {
            // A positive count shows the formatted number with 2dp top padding. Zero or less shows
            // the fixed label with no padding.
            commentTitle.setText(post.getCommented() > 0 ? AppUtils
                    .formatCount(post.getCommented()) : "评论");
            commentTitle.setPadding(
                    0,
                    post.getCommented() > 0 ? ScreenUtils.dpToPx(getContext(),
                            2) : ScreenUtils.dpToPx(getContext(), 0), 0, 0);
            updatePraiseViews();
        }
    }

    final void onPostRefreshed(Post pPost, boolean pressed) {
    }

    /**
     * Assumes post is non-null, which both callers check first. The text turns orange when either
     * praised or isLocalPraised() is true, but the icon follows getPraised() alone.
     */
    private void updatePraiseViews() {
        praiseTitle.setPadding(0, post.getPraisCount() > 0 ? ScreenUtils.dpToPx(
                getContext(), 2) : ScreenUtils.dpToPx(getContext(), 0), 0, 0);
        praiseTitle.setText(post.getPraisCount() > 0 ? AppUtils
                .formatCount(post.getPraisCount()) : "赞");
        praiseTitle
                .setTextColor(post.praised || post.isLocalPraised() ? Color
                        .parseColor("#f37e00") : getResources().getColor(
                        R.color.cafe_house_praise_text_color));
        praiseIcon
                .setImageResource(post.getPraised() ? R.drawable.communitypage_like_button_pressed
                        : R.drawable.list_coffee_praise_selector);
    }

    final void showShareDialog() {
        if (post != null) {
            // The drawable is decoded on every call, handed to GlobalData and wrapped in the
            // UMImage passed to the dialog helper.
            Bitmap sharedImg = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon);
            UMImage iconImg = new UMImage(getContext(), sharedImg);
            GlobalData.getInstance().setSharedBitmap(sharedImg);
            shareDialog = DialogHelper
                    .showShareDialog(
                            getContext(),
                            "",
                            getContext().getString(
                                    R.string.post_card_shared_slogan),
                            post.share_url, iconImg, 3);
            // show() is called on the dialog returned by DialogHelper, which is kept in
            // shareDialog.
            shareDialog.show();
        }
    }

    final void onPraiseClicked() {
        // Sign-in is checked before the post, so a signed-out user is sent to login even when no
        // post is bound.
        if(!SignInUser.getInstance().isSignIn()) {
            ActivityNavigator.openAccountLogin(getContext());
        } else if (post != null) {
            // When offline, an error toast shows and the count and flag stay unchanged.
            if(!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastHelper.getInstance().showTypedTip(getContext(), getContext().getString(R.string.no_internet_available), ToastType.ERROR);
            } else {
                // The count changes before the flag flips because it reads the old flag. Praised
                // with 5 becomes unpraised with 4; unpraised with 5 becomes praised with 6.
                post.praise_count = post.getPraised() ? post.praise_count - 1: post.praise_count + 1;
                post.setPraised(!post.getPraised());
                updatePraiseViews();
                // Identity comparison: only a pending task for this same Post instance is removed,
                // so a fast second tap cancels the first request if it is still queued. A task for
                // another post stays queued.
                if (praiseTask != null && praiseTask.getPost() == post) {
                    SuperwishApplication.getMainHandler().removeCallbacks(praiseTask);
                }
                praiseTask = new PostPraiseTask(this, post);
                // Posted with no delay, unlike the two-second delay PostCommentActionView uses for
                // comment praise.
                SuperwishApplication.getMainHandler().post(praiseTask);
            }
        }
    }

    /**
     * The post's image could not be loaded for sharing.
     */
    final void onShareFailed() {
        ToastHelper.getInstance().showTypedTipRes(getContext(), R.string.api_common_failed_tip, ToastType.ERROR);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the listener keeps a detached view from holding a reference to the callback.
        actionOperatorListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation, so the lookups happen here rather than in the
        // constructors.
        initViews();
    }

    public void setData(Post model) {
        // A null model is stored, but updateViews then skips, leaving the previous texts and icon
        // on screen.
        this.post = model;
        updateViews();
    }

    public void setOnActionOperatorListener(PostActionCallback l) {
        actionOperatorListener = l;
    }

}
