/*
 * Shows a list of image URLs as tappable album cells and reports taps by position to an optional
 * OnSharedPhotoClickListener. Cells reuse their ImageView through a SharedPhotoHolder tag, and the
 * click listener reads the listener field when tapped, so it can be set before or after binding.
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

public class SharedPhotoAlbumAdapter extends SingleItemAdapter<List<String>> {
	
	OnSharedPhotoClickListener listener = null;
	
	public SharedPhotoAlbumAdapter(Context context) {
		super(context);
	}
	
	public String getPhoto(int position) {
		return value == null ? null : value.get(position);
	}

	public void setListener(OnSharedPhotoClickListener listener) {
		this.listener = listener;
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
		SharedPhotoHolder holder = null;
		
		if (convertView == null) {
			holder = new SharedPhotoHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_shared_photoalbum_itemview, null);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.photo_imageview);

			convertView.setTag(holder);
		} else
			holder = (SharedPhotoHolder) convertView.getTag();
		
		// Rebound on each call since a recycled cell may now stand for another position.
		holder.imageView.setOnClickListener(new PhotoItemClickListener(this, position));
		ImageLoaderHelper.getInstance().displayImageWithError(holder.imageView, getPhoto(position), 0, 0);
		
		return convertView;
	}

}
