/*
 * Fills a post's footer with the view count, the relative post time and an answer area. That area
 * shows either an answer button or up to three answerer avatars plus a capped count. setData binds
 * the post and runs updateViews, while setShowUserAnswer hides the whole answer area and stops
 * updateViews from touching it. Avatar slots are chosen from the answer_users size and the post's
 * commented count, and images load through PostUtils.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.AnswerUser;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.DateTimeUtils;
import com.bratezo.superwish.util.PostUtils;
import com.bratezo.superwish.view.widget.CircularImage;

import java.util.Date;

public class PostFooterView extends LinearLayout {

    private TextView browseCountView;
    private TextView updateTimeView;
    public LinearLayout answerUserContainer;
    public TextView answerButton;
    public CircularImage userOneIcon;
    public CircularImage userTwoIcon;
    public CircularImage userThreeIcon;
    public TextView userCountView;
    public View userCountContainer;

    /**
     * Defaults to true; when false, updateViews leaves the answer views as they were.
     */
    private boolean showUserAnswer = true;

    Post post;

    private ColorFilter colorFilter = new ColorFilter();

    public PostFooterView(Context context) {
        super(context);
    }

    public PostFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        answerButton = (TextView) findViewById(R.id.answer_button);
        answerUserContainer = (LinearLayout) findViewById(R.id.answer_user_list_container);
        browseCountView = (TextView) findViewById(R.id.browse_count);
        updateTimeView = (TextView) findViewById(R.id.update_time);
        answerButton.setOnClickListener(new AnswerButtonClickListener(this));
        userOneIcon = (CircularImage) findViewById(R.id.user_one);
        userTwoIcon = (CircularImage) findViewById(R.id.user_two);
        userThreeIcon = (CircularImage) findViewById(R.id.user_three);
        userCountView = (TextView) findViewById(R.id.user_count_textview);
        userCountContainer = findViewById(R.id.user_count_container);
    }

    private void loadUserIcon(ImageView img, AnswerUser pAnswerUser) {
        // A null user is skipped, so the slot keeps whatever image it already had. sex == 1 is
        // passed to PostUtils.loadImage as its boolean argument.
        if (pAnswerUser != null) {
            PostUtils.loadImage(img,
                    pAnswerUser.user_icon, pAnswerUser.sex == 1);
        }
    }

    private void updateViews() {
        if (post != null) {
            browseCountView.setText(AppUtils.formatCount(post.scan_count));
            updateTimeView.setText(DateTimeUtils.formatRelativeDate(getContext(),
                    new Date(post.post_time * 1000L)));
            if (showUserAnswer) {
                // A null or empty list shows the answer button instead of avatars.
                if (post.answer_users != null
                        && post.answer_users.size() > 0) {
                    answerButton.setVisibility(View.GONE);
                    answerUserContainer.setVisibility(View.VISIBLE);
                    int count = post.answer_users.size();
                    // The first avatar always shows; the second needs two users and the count
                    // container needs three.
                    userOneIcon.setVisibility(View.VISIBLE);

                    userTwoIcon.setVisibility(count > 1 ? View.VISIBLE
                            : View.GONE);
                    userCountContainer.setVisibility(count > 2 ? View.VISIBLE
                            : View.GONE);
                    // The number label needs at least three users and more than three comments.
                    userCountView.setVisibility(count >= 3 && post.commented > 3 ? View.VISIBLE
                            : View.GONE);
                    // Remapping to 4 sends that case to default: 3 users with 10 comments becomes
                    // 4, while 3 users with 2 comments stays 3. More than three users with three
                    // or fewer comments also land in default, where the tint is applied while the
                    // label stays hidden.
                    count = count >= 3 && post.commented > 3 ? 4 : count;
                    switch (count) {
                        case 1:
                            loadUserIcon(userOneIcon,
                                    post.answer_users.get(0));
                            break;
                        case 2:
                            loadUserIcon(userOneIcon,
                                    post.answer_users.get(0));
                            loadUserIcon(userTwoIcon,
                                    post.answer_users.get(1));
                            break;
                        case 3:
                            loadUserIcon(userOneIcon,
                                    post.answer_users.get(0));
                            loadUserIcon(userTwoIcon,
                                    post.answer_users.get(1));
                            loadUserIcon(userThreeIcon,
                                    post.answer_users.get(2));
                            // Clears any tint from an earlier bind so the third avatar shows
                            // untinted.
                            userThreeIcon.setColorFilter(null);
                            break;
                        default:
                            loadUserIcon(userOneIcon,
                                    post.answer_users.get(0));
                            loadUserIcon(userTwoIcon,
                                    post.answer_users.get(1));
                            loadUserIcon(userThreeIcon,
                                    post.answer_users.get(2));
                            // Tints the third avatar with the qa_user_icon_more_bg color, beneath
                            // the count label.
                            userThreeIcon.setColorFilter(getResources()
                                    .getColor(R.color.qa_user_icon_more_bg));
                            // Capped at 99: 150 comments shows 99, and 42 shows 42.
                            userCountView.setText(post.commented > 99 ? "99" : post.commented + "");
                            break;
                    }
                } else {
                    answerButton.setVisibility(View.VISIBLE);
                    answerUserContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setData(Post post) {
        this.post = post;
        updateViews();
    }

    public void setShowUserAnswer(boolean showUserAnswer) {
        this.showUserAnswer = showUserAnswer;
        // Only the container's visibility changes here, and updateViews is not re-run. Turning
        // this on after setData leaves the answer views in their earlier state until the next
        // setData.
        findViewById(R.id.user_answer_container).setVisibility(
                showUserAnswer ? View.VISIBLE : View.GONE);
    }
}
