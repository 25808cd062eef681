/*
 * Shows a list of image URLs as album cells, each an ImageView inside an inflated layout that
 * recycled cells reach again through a PhotoAlbumItemHolder tag. It also exposes an item height
 * and a vertical spacing, both taken from dimension resources in pixels.
 */
package com.bratezo.superwish.adapter.photoalbum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.ImageLoaderHelper;

import java.util.List;

public class PhotoAlbumItemAdapter extends SingleItemAdapter<List<String>> {

	private int itemHeight; // 单项高
	
	public PhotoAlbumItemAdapter(Context context) {
		super(context);
		// The height starts as the resource value in pixels and can later be overridden with
		// setItemHeight.
		this.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.photo_album_item_view_height);
	}
	
	public String getPhoto(int position) {
		return value == null ? null : value.get(position);
	}
	
	public int getItemHeight() {
		return itemHeight;
	}
	
	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}
	
	public int getVerticalSpace() {
		// Read from resources on each call, unlike the stored item height.
		return context.getResources().getDimensionPixelSize(R.dimen.photo_album_item_vertical_space);
	}

	@Override
	public int getCount() {
		return value == null ? 0 : value.size();
	}

	@Override
	public Object getItem(int position) {
		return getPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoAlbumItemHolder holder = null;
		
		if (convertView == null) {
			holder = new PhotoAlbumItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_shared_photoalbum_itemview, null);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.photo_imageview);

			convertView.setTag(holder);
		} else
			holder = (PhotoAlbumItemHolder) convertView.getTag();
		
		ImageLoaderHelper.getInstance().displayImage(holder.imageView, getPhoto(position), 0);
		
		return convertView;
	}

}
