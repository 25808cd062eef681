/*
 * Card that shows a question post: header, image grid, text, browse count and relative post time.
 * onFinishInflate looks up the child views and hides the footer, setData stores the post and binds
 * it, and the two listener setters pass straight through to the header, so all of them need
 * inflation to have finished first.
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
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.DateTimeUtils;

import java.util.Date;

/**
 * 开放 同学们 回答问题的 样式界面
 */
public class QuestionCardView extends LinearLayout {
	 private PostHeaderView headerView;
	 private PostImageGridView imageGridView;
     private TextView contentView;
     private PostFooterView footerView;
     private TextView browseCountView;       // 浏览数
     private TextView updateTimeView;           // 更新时间

     private Post post;

	public QuestionCardView(Context context) {
		super(context);
	}

	public QuestionCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 初始化 头尾和 浏览量布局等
	 */
	private void initViews(){
		headerView = (PostHeaderView) findViewById(R.id.view_header);
		imageGridView = (PostImageGridView) findViewById(R.id.grid_imageview);
		
		contentView = (TextView) findViewById(R.id.text_content);
		footerView = (PostFooterView) findViewById(R.id.footer_view);
		
		browseCountView = (TextView) findViewById(R.id.browse_count);
		updateTimeView = (TextView) findViewById(R.id.update_time);
		
		// 设置 footerView 不可见
		footerView.setVisibility(View.GONE);
	}

	/**
	 * 将 post 数据绑定到各个视图
	 */
	private void bindData() {
		// A null post leaves every child view as it was.
		if (post != null) {
			headerView.setData(post);
			// The footer still receives the post and has user answers turned off, even though it
			// stays hidden.
			footerView.setData(post);
			footerView.setShowUserAnswer(false);
			imageGridView.setData(post.image_content);
			
			// A null or empty text_content is shown as an empty string.
			contentView.setText(TextUtils.isEmpty(post.text_content) ? "" : post.text_content);
			browseCountView.setText(AppUtils.formatCount(post.scan_count));
			// post_time is in seconds and is scaled to milliseconds for Date, for example 60
			// becomes 60000.
			updateTimeView.setText(DateTimeUtils.formatRelativeDate(this.getContext(), 
					new Date(post.post_time * 1000L)));
		}
	}
		
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		 initViews();
	}
	
	public void setData(Post post) {
		this.post = post;
		bindData();
	}
	
	public void setDeleteCommentListener(PostCommentCallback deleteCommentListener) {
		headerView.setDeleteCommentListener(deleteCommentListener);
	}
	
	public void setOnMoreOperationListener(PostCallback onMoreOperationListener) {
		headerView.setOnMoreOperationListener(onMoreOperationListener);
	}
}
