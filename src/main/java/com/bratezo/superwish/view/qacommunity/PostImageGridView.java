/*
 * Shows a post's images in one of three layouts, chosen from the size of the image list: nothing,
 * one sized image, or a grid backed by ImageGridAdapter. The child views and adapter are created
 * in onFinishInflate, and every setData call that changes the data ends in refreshViews, which
 * switches visibility and loads content. Clicks on the single image and on grid items go to
 * listener objects built with this view; getPhotoURLStrs gives the URLs of the current images.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.qacommunity.ImageGridAdapter;
import com.bratezo.superwish.model.contact.ImageInfo;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.util.ImageUtils;
import com.bratezo.superwish.view.widget.DynamicWidthImageView;

import java.util.ArrayList;
import java.util.List;

public class PostImageGridView extends FrameLayout {

	DynamicWidthImageView oneImageView;
	private DynamicWidthImageView oneImageCornerView;
	private GridView gridView;
	ImageGridAdapter adapter;
	private List<ImageInfo> images;
	public OnClickListener blankItemClickListener;

	public PostImageGridView(Context context) {
		super(context);
	}

	public PostImageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void initViews() {
		oneImageView = (DynamicWidthImageView) findViewById(R.id.post_image_one_image_view);
		oneImageCornerView = (DynamicWidthImageView) findViewById(R.id.post_image_one_image_view_corner);
		gridView = (GridView) findViewById(R.id.post_image_grid_view);
		adapter = new ImageGridAdapter(getContext());
		gridView.setAdapter(adapter);

		oneImageView.setOnClickListener(new ImageGridClickListener(this));

		gridView.setOnItemClickListener(new PostImageGridItemClickListener(
				this));

	}

	/**
	 * A null list, an empty list and a list holding one null entry all hide every view. Example:
	 * [null] hides all, [a] shows the single image, [a, b] shows the grid.
	 */
	private void refreshViews() {
		if (images == null || images.size() == 0
				|| (images.size() == 1 && images.get(0) == null)) {
			oneImageView.setVisibility(View.GONE);
			oneImageCornerView.setVisibility(GONE);
			gridView.setVisibility(View.GONE);
		} else if (images.size() == 1) {
			gridView.setVisibility(View.GONE);
			oneImageView.setVisibility(View.VISIBLE);
			oneImageCornerView.setVisibility(VISIBLE);
			ImageInfo info = images.get(0);
			

			// The thumbnail is preferred when it has a non-empty URL, and its own width and height
			// then size the views instead of the full image's.
			if (info.thumbnail != null
					&& !TextUtils.isEmpty(info.thumbnail.url)) {
				info = info.thumbnail;
			}

			ImageUtils.adjustImageViewSize(oneImageView, info.width,
					info.height);
			// The corner view is sized like the image, but no picture is loaded into it here.
			ImageUtils.adjustImageViewSize(oneImageCornerView, info.width,
					info.height);
			ImageLoaderHelper.getInstance().displayImageWithRounding(
					oneImageView, info.url, R.color.transparent, 0, true,
					new PostImageLoadingListener(this));
			
		} else {
			// 多个图片，显示网格
			gridView.setVisibility(View.VISIBLE);
			oneImageView.setVisibility(View.GONE);
			oneImageCornerView.setVisibility(GONE);
			adapter.setImages(images);
		}

	}

	/**
	 * Returns null for a null or empty list, but an empty list when every entry is null. Null
	 * entries are skipped, so [a, null, b] gives [a.url, b.url].
	 */
	final List<String> getPhotoURLStrs() {
		if (images == null || images.size() == 0) {
			return null;
		} else {
			List<String> paths = new ArrayList<String>();
			for (ImageInfo image : images) {
				// 确保不是空
				if (image != null) {
					paths.add(image.url);
				}
			}
			return paths;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Listeners are dropped on detach so they are not held past the view's lifetime; the item
		// listener is set again on attach.
		blankItemClickListener = null;
		gridView.setOnItemClickListener(null);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		gridView.setOnItemClickListener(new PostImageGridItemClickListener(
				this));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	/**
	 * Appends to the current list, creating it when needed, and skips an item the list already
	 * contains by equals. Repeated calls grow the list: passing a and then b moves from the single
	 * image to the grid.
	 */
	public void setData(ImageInfo imageInfo) {
		if (images == null) {
			images = new ArrayList<ImageInfo>();
		}
		if (!images.contains(imageInfo)) {
			images.add(imageInfo);
		}
		refreshViews();
	}

	/**
	 * 设置列表数据
	 * 
	 * @param images
	 *            列表数据
	 */
	public void setData(List<ImageInfo> images) {
		// Only a different list reference triggers a refresh. Changing the list already passed in
		// and passing it again leaves the views unchanged.
		if (this.images != images) {
			this.images = images;
			refreshViews();
		}
	}

	/**
	 * 网格区域空白项点击事件
	 * 
	 * @param listener
	 *            点击监听对象
	 */
	public void setOnBlankItemClickListener(OnClickListener listener) {
		// The field is cleared in onDetachedFromWindow, so after the view is attached again the
		// listener must be set once more.
		this.blankItemClickListener = listener;
	}
}
