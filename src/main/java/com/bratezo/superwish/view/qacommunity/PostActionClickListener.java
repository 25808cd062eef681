/*
 * Dispatches clicks on a PostActionView's praise, comment and share containers. Each click reports
 * to the view's actionOperatorListener with code 2 for praise, 1 for comment and 0 for share,
 * passing the post. Sharing a post that has images first loads its first image into the view's
 * temp image view behind a loading dialog, with cancel and loading listeners built around this
 * instance; a post without images opens the share dialog directly.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.ImageLoaderHelper;

/**
 * 为 分享、评论、点赞按钮添加的点击事件
 */
class PostActionClickListener implements android.view.View.OnClickListener {
	
	final PostActionView actionView;
	
	PostActionClickListener(PostActionView view) {
		actionView = view;
	}
	
    /**
     * post_action_[praise|comment|share]_container 三个按钮布局
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_action_praise_container: // 点赞
            	 // Praise runs the view's own handler before the listener is told.
            	 actionView.onPraiseClicked();
            	// 通知回调
                if (actionView.actionOperatorListener != null) {
                	actionView.actionOperatorListener.onReplyAction(2, actionView.post, null, null);
                }
                break;

            case R.id.post_action_comment_container: // 留言
            	if (actionView.actionOperatorListener != null) {
            		actionView.actionOperatorListener.onReplyAction(1, actionView.post, null, null);
            	}
                break;

            case R.id.post_action_share_container: // 分享动态
                if (actionView.post != null) {
                	 // 通知回调
                    if (actionView.actionOperatorListener != null) {
                    	actionView.actionOperatorListener.onReplyAction(0, actionView.post, null, null);
                    }
                    
                	// A share dialog already on screen ends handling here, after the listener has
                	// been notified, so no second dialog or image load starts.
                	if (actionView.shareDialog != null && actionView.shareDialog.isShowing()) {
                		break;
                	} 
                	
                	if (actionView.post.image_content != null && actionView.post.image_content.size() > 0) {
	                    // The loading dialog is created once and reused on later shares; its
	                    // cancel listener is set only when it is created.
	                    if (actionView.dialog == null) {
	                        actionView.dialog = DialogHelper.showLoadingDialog(actionView.getContext(), true);
	                        actionView.dialog.setOnCancelListener(new ShareImageCancelListener(this));
	                    } else {
	                    	actionView.dialog.show();
	                    }
	                    
	                    ImageLoaderHelper.getInstance().displayImageWithRounding(actionView.tempImageView, 
	                    		actionView.post.image_content.get(0).url, 0, 0, true, new ShareImageLoadingListener(this));
                	} else {
                		actionView.showShareDialog();
                	}
                }
                break;
            default:
                break;
        }
    }
}
