/*
 * Shows the replies of one comment as a vertical list of PostReplyItemView rows, staying hidden
 * until setData supplies at least one reply. setData stores the comment and its replys list and
 * rebuilds every row; a look-more view appears only when the comment's reply_total exceeds
 * MAX_PREVIEW_COUNT, and tapping it opens the answer detail screen for that comment and logs an
 * analytics event. onFinishInflate must run first, as it finds the container, the look-more view
 * and the inflater that refreshReplies uses.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.view.ActivityNavigator;

import java.util.List;

/**
 * 显示回复列表视图
 */
public class PostReplyListView extends LinearLayout implements View.OnClickListener {
	/**
	 * Only decides the look-more view: a reply_total of 4 shows it, 3 hides it; every reply in the
	 * list still gets a row.
	 */
	public static final int MAX_PREVIEW_COUNT = 3;

    private PostCommentInfo commentInfo;

    private LayoutInflater inflater;
    private PostActionCallback actionListener;

    private LinearLayout repliesContainer;
    private View lookMoreView;
    private List<PostReplyInfo> replies;

    public PostReplyListView(Context context) {
        super(context);
    }

    public PostReplyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostReplyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    private void refreshReplies() {
        // A null or empty list hides the whole view and returns before the container is cleared,
        // so earlier rows stay in it.
        if (replies == null || replies.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        
        // Old rows are removed first so repeated setData calls do not stack rows.
        repliesContainer.removeAllViews();
        int max = replies.size();

        for (int i = 0; i < max; i++) {
            PostReplyInfo replyInfo = replies.get(i);

            // Each row is inflated without a parent; inflation has already run its
            // onFinishInflate, so setData can use its text view.
            PostReplyItemView itemView = (PostReplyItemView) inflater.inflate(R.layout.view_coffeehouse_post_replyitemview, null);         
            itemView.setData(replyInfo);

            repliesContainer.addView(itemView);
        }

        lookMoreView.setVisibility(commentInfo.reply_total > MAX_PREVIEW_COUNT ? View.VISIBLE : View.GONE);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.replays_look_more:
                ActivityNavigator.openAnswerDetail(getContext(), commentInfo);
                SuperwishApplication.getAnalytics().onEvent("AnswerCommentView");
                break;
            default:
                break;
        }        
    }

    /**
     * 首先解绑事件 然后看父类有哪些事情要做 
     */
    @Override
    protected void onDetachedFromWindow() {
        // Clearing the listener on detach means the view no longer holds a reference to it.
        actionListener = null;
        super.onDetachedFromWindow();
    }
    
    /**
     * 初始化视图并绑定点击事件
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        repliesContainer = (LinearLayout) findViewById(R.id.coffeehouse_replays_container);
        lookMoreView = findViewById(R.id.replays_look_more);
        // 初始化 inflater 组件
        inflater = LayoutInflater.from(getContext());
        // 设置回复视图为隐藏状态，如有回复再显示
        setVisibility(View.GONE);
        // 为 查看更多跳转至问答帖子详情链接添加点击事件
        lookMoreView.setOnClickListener(this);
    }

    /**
     * 保存评论 commentInfo 并显示其回复列表。
     */
    public void setData(PostCommentInfo commentInfo) {
        this.commentInfo = commentInfo; // 回复所属的评论
        this.replies = this.commentInfo.replys; // 评论关联的回复列表。PostCommentInfo 中有 List<PostReplyInfo> replys字段
        // 然后更新回复视图界面
        refreshReplies();
    }

    public void setOnActionOperatorListener(PostActionCallback listener) {
        this.actionListener = listener;
    }
}
