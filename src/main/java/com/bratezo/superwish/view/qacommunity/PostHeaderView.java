/*
 * Fills a header row with a user's avatar, name, province and gender icon, taken either from a
 * post through setData or from a comment under a post through setCommentData. Both entry points
 * store the models in fields and then bind. The child views are looked up only in onFinishInflate,
 * so neither entry point may be called before inflation finishes. Post mode hides the more button
 * and styles the follow button from post.followed. Comment mode shows the more button, whose
 * listener leads to deleteComment and reportComment; both need the post and the comment set and a
 * network connection.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.CircularImage;

public class PostHeaderView extends LinearLayout {
	private CircularImage userIcon;
	private TextView userName;
	private TextView userProvince;
	private ImageView genderIcon;

	private ImageView moreButton;

	/**
	 * Read by both binding modes. deleteComment and reportComment send its post id, so in comment
	 * mode it must be the post the comment belongs to.
	 */
	Post post;
	PostCommentInfo comment;
	TextView focusButton;
	private PostCallback moreOperationCallback;
	PostCommentCallback deleteCommentCallback;

	public PostHeaderView(Context context) {
		super(context);
	}

	public PostHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Called only from onFinishInflate; until then every view field is null.
	 */
	private void initViews() {
		userIcon = (CircularImage) findViewById(R.id.post_header_user_icon);
		userName = (TextView) findViewById(R.id.post_header_user_name);
		userProvince = (TextView) findViewById(R.id.post_header_user_province);
		focusButton = (TextView) findViewById(R.id.focus_button);
		moreButton = (ImageView) findViewById(R.id.more);
		genderIcon = (ImageView) findViewById(R.id.post_header_user_gender_icon);
	}

	/**
	 * Maps sex 0 to the male icon, 1 to the female icon and any other value to the unknown icon.
	 * For role 1 the call changes nothing, so the icon keeps whatever image it already had.
	 */
	private void setGenderIcon(int sex, int role) {
		// role 为 1 时不设置性别图标
		if (role != 1) {
			if (sex == 0) {
				genderIcon.setImageResource(R.drawable.ic_male_s);
			} else if (sex == 1) {
				genderIcon.setImageResource(R.drawable.ic_female_s);
			} else {
				genderIcon.setImageResource(R.drawable.coffee_sex_unknow);
			}
		}
	}

	/**
	 * Both buttons are hidden first. The focus button still gets its enabled state and click
	 * listener here, while its text and colours are left to updateFollowButton.
	 */
	private void bindPost() {
		moreButton.setVisibility(View.GONE);
		focusButton.setVisibility(View.GONE);

		if (post != null) {
			// 加载头像
			PostUtils.loadImage(userIcon, post.user_icon, post.sex == 1);

			// 用户名称
			userName.setText(TextUtils.isEmpty(post.user_name) ? "小明"
					: post.user_name);

			// 用户省份
			userProvince.setText(TextUtils.isEmpty(post.province) ? "未知"
					: post.province);

			setGenderIcon(post.sex, post.role);
		}

		focusButton.setEnabled(true);
		focusButton.setOnClickListener(new FollowClickListener(this));
	}

	/**
	 * Does nothing when post is null. Visibility is not touched, so the button stays as bindPost
	 * left it.
	 */
	final void updateFollowButton() {
		if (post != null) {
			focusButton.setText(post.followed ? R.string.unfollow_question
					: R.string.follow_question);

			if (post.followed) {
				focusButton.setTextColor(getResources().getColor(
						R.color.gray_text_color));
				focusButton
						.setBackgroundResource(R.drawable.qa_white_circle_button_selector);
			} else {
				focusButton.setTextColor(getResources().getColor(
						R.color.orange_color));
				focusButton
						.setBackgroundResource(R.drawable.qa_orange_circle_button_selector);
			}
		}
	}

	/**
	 * Same binding as bindPost, but reads from the comment, and shows the more button for the
	 * answer's report/delete menu.
	 */
	private void bindComment() {
		moreButton.setVisibility(View.VISIBLE);
		focusButton.setVisibility(View.GONE);

		if (comment != null) {
			PostUtils.loadUserIcon(userIcon, comment.user_icon,
					comment.sex == 1);
			userName.setText(TextUtils.isEmpty(comment.user_name) ? "小明"
					: comment.user_name);
			// 用户省份
			userProvince.setText(TextUtils.isEmpty(comment.province) ? "未知"
					: comment.province);

			setGenderIcon(comment.sex, comment.role);

		}

		moreButton.setOnClickListener(new MoreMenuClickListener(this));
	}

	/**
	 * Offline, only an error toast is shown. Otherwise the request carries the post id and comment
	 * id and reports back through DeleteResultCallback.
	 */
	final void deleteComment() {
		if (post != null && comment != null) {
			if (!NetworkUtil.isNetworkAvailable(getContext())) {
				ToastHelper.getInstance().showTypedTipRes(getContext(),
						R.string.no_internet_available, ToastType.ERROR);
			} else {
				PostUtils.deleteComment(getContext(), post.getPostID(),
						comment.comment_id, new DeleteResultCallback(this));
			}
		}
	}

	final void reportComment() {
		if (post != null && comment != null) {
			if (!NetworkUtil.isNetworkAvailable(getContext())) {
				ToastHelper.getInstance().showTypedTipRes(getContext(),
						R.string.no_internet_available, ToastType.ERROR);
			} else {
				// The attention toast is shown before the report request is queued, so it appears
				// whatever the request's outcome.
				ToastHelper.getInstance().showTypedTipRes(getContext(),
						R.string.coffeehouse_report_toast_text,
						ToastType.ATTENTION);
				PostUtils.reportComment(getContext(), post.getPostID(),
						comment.comment_id, new NoOpDeleteCallback(this));
			}
		}
	}

	/**
	 * 帖子详情里评论
	 * 
	 * @param post
	 *            帖子的post
	 * @param commentInfo
	 *            评论信息
	 */
	public void setCommentData(Post post, PostCommentInfo commentInfo) {
		this.comment = commentInfo;
		this.post = post;
		bindComment();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	/**
	 * bindPost must run first: it resets the buttons and attaches the click listener, after which
	 * updateFollowButton applies the followed or unfollowed text, colour and background.
	 */
	public void setData(Post post) {
		this.post = post;

		bindPost();
		updateFollowButton();

	}

	public void setDeleteCommentListener(PostCommentCallback listener) {
		this.deleteCommentCallback = listener;
	}

	public void setOnMoreOperationListener(PostCallback listener) {
		this.moreOperationCallback = listener;
	}
}
