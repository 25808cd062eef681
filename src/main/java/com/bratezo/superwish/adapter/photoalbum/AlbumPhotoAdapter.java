/*
 * Shows a list of album photos as image cells, one ImageView per photo loaded from the photo's
 * URL. The list can be replaced through setValue or edited in place: addPhoto prepends,
 * removePhoto deletes the first equal entry, updateNote copies a note onto the entry with the same
 * photo_id, and each change refreshes attached views.
 */
package com.bratezo.superwish.adapter.photoalbum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.AlbumPhotoData;
import com.bratezo.superwish.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册照片适配器
 * 
 */
public class AlbumPhotoAdapter extends SingleItemAdapter<List<AlbumPhotoData>> {

	public AlbumPhotoAdapter(Context context) {
		super(context);
	}

	public AlbumPhotoData getPhoto(int position) {
		return value == null ? null : value.get(position);
	}

	public void addPhoto(AlbumPhotoData albumData) {
		if (albumData != null) {
			if (value == null) {
				value = new ArrayList<AlbumPhotoData>();
			}
			// Inserting at index 0 puts the newest photo first; adding to an adapter with no list
			// first creates one.
			value.add(0, albumData);
			notifyDataSetChanged();
		}
	}

	public void removePhoto(AlbumPhotoData data) {
		if (data != null && value != null && value.size() != 0) {
			value.remove(data);
			notifyDataSetChanged();
		}
	}

	public void updateNote(AlbumPhotoData data) {
		if (data != null && value != null && value.size() != 0) {
			for (AlbumPhotoData local : value) {
				// Only the first entry with a matching photo_id is updated; views are refreshed
				// even when no entry matches.
				if (local != null && local.photo_id == data.photo_id) {
					local.note = data.note;
					break;
				}
			}
			notifyDataSetChanged();
		}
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

		ImageView imageView = null;
		// Only a recycled view that is already an ImageView is reused; anything else leads to a
		// fresh inflate.
		if (convertView != null && convertView instanceof ImageView) {
			imageView = (ImageView) convertView;
		} else {
			imageView = (ImageView) LayoutInflater.from(context).inflate(
					R.layout.view_shared_adapter_imageview, null);
		}

		int default_image = R.color.transparent;

		String imageUri = null;
		// A missing photo or photo object leaves imageUri null, so the loader receives null with
		// the transparent default.
		if (getPhoto(position) != null && getPhoto(position).photo != null) {
			imageUri = getPhoto(position).photo.url;
		}

		ImageLoaderHelper.getInstance().displayImage(imageView, imageUri,
				default_image);
		return imageView;
	}

}
