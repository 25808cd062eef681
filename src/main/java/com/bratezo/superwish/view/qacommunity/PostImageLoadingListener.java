/*
 * Image loading callbacks for a PostImageGridView's single-image view: it shows the default
 * placeholder background while the image loads and a transparent one once it arrives, while
 * cancelled and failed loads change nothing.
 */
package com.bratezo.superwish.view.qacommunity;

import android.graphics.Bitmap;
import android.view.View;

import com.bratezo.superwish.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PostImageLoadingListener  implements ImageLoadingListener {
	final PostImageGridView imageGrid;
	
	PostImageLoadingListener(PostImageGridView view) {
		imageGrid = view;
	}

	/**
	 * 加载取消时
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

	/**
	 * 加载完成时，将背景设置为透明
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		imageGrid.oneImageView.setBackgroundResource(R.color.transparent);
	}

	/**
	 * 加载失败时
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {		
		
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// The placeholder stays after a failed or cancelled load, since those callbacks do
		// nothing.
		imageGrid.oneImageView.setBackgroundResource(R.drawable.pic_default_item);
	}

}
