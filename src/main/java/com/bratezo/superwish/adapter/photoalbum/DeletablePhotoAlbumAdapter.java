/*
 * Shows local image paths as grid cells with a delete button, reporting taps on the photo or the
 * button by position to an optional OnDeletablePhotoListener. Each cell keeps its views in a
 * DeletablePhotoHolder stored as the view's tag, and the click listeners read the adapter's
 * listener field at tap time, so setListener takes effect even for cells already shown.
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

public class DeletablePhotoAlbumAdapter extends SingleItemAdapter<List<String>> {

	OnDeletablePhotoListener listener = null;
	
	public DeletablePhotoAlbumAdapter(Context context) {
		super(context);
	}
	
	public String getPhoto(int position) {
		return value == null ? null : value.get(position);
	}

	public void setListener(OnDeletablePhotoListener listener) {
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
		DeletablePhotoHolder holder = null;
		
		if (convertView == null) {
			holder = new DeletablePhotoHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_shared_deletable_photoalbum_itemview, null);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.photo_imageview);
			holder.deleteContainer = convertView.findViewById(R.id.delete_btn_container);
			
			convertView.setTag(holder);
		} else
			holder = (DeletablePhotoHolder) convertView.getTag();
		
		// Listeners are rebuilt on every bind because a recycled cell may now show a different
		// position.
		holder.imageView.setOnClickListener(new DeletablePhotoClickListener(this, position));
		holder.deleteContainer.setOnClickListener(new DeleteButtonClickListener(this, position));
		
		String photoUrl = getPhoto(position);
		if (!photoUrl.startsWith("file://")) {
			photoUrl = "file://" + photoUrl;
		}
		ImageLoaderHelper.getInstance().displayImageWithError(holder.imageView, photoUrl, 0, 0);
		
		return convertView;
	}
	
}
