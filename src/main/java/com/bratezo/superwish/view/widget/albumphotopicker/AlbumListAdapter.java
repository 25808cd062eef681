/*
 * Binds albums to list rows, each showing its first photo as a cover, the album name and a
 * formatted photo count. Covers come from the shared LocalImageLoader. A memory-cache hit is drawn
 * at once. A miss shows a placeholder and queues an async load, which AlbumImageCallback finishes
 * only if the row still carries the same path tag.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;

import java.util.List;

public class AlbumListAdapter extends BaseAdapter {
	final String tag = getClass().getSimpleName();	
	Activity activity;
	List<Album> albums;
	ImageLoadCallback callback = new AlbumImageCallback(this);
	LocalImageLoader imageLoader;
	
	public AlbumListAdapter(Activity context, List<Album> albums) {
		this.activity = context;
		this.albums = albums;
		imageLoader = LocalImageLoader.getInstance();
	}
	@Override
	public int getCount() {
		return albums != null ? albums.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers cannot get albums back through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View view, ViewGroup arg2) {
		AlbumViewHolder holder = null;
		// Child views are looked up only when a row is first inflated. Recycled rows reuse the
		// holder kept in the view's tag.
		if (view == null) {
			holder = new AlbumViewHolder(this);
			view = View.inflate(activity, R.layout.view_album_list_item, null);
			holder.thumbnail = (ImageView) view.findViewById(R.id.image);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.countView = (TextView) view.findViewById(R.id.count);
			view.setTag(holder);
		} else {
			holder = (AlbumViewHolder) view.getTag();
		}
		
		Album album = albums.get(i);
		holder.countView.setText(String.format(activity.getString(R.string.photo_album_count_format), album.count));
		holder.nameView.setText(album.name);
		if (album.photos != null && album.photos.size() > 0) {
			String thumbnailPath = album.photos.get(0).thumbnailPath;
			String path = album.photos.get(0).path;
			// Falls back to the full image path when the media store had no thumbnail for the
			// first photo.
			if (TextUtils.isEmpty(thumbnailPath)) {
				thumbnailPath = path;
			}
			// The tag lets the async callback skip a result meant for a row that has since been
			// rebound to another album.
			holder.thumbnail.setTag(thumbnailPath);
			Bitmap bitmap = imageLoader.getBitmap(thumbnailPath);
			// if mem cache has no one, use default image
			if (bitmap == null) {
				holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				holder.thumbnail.setImageResource(R.drawable.pic_default_item);
				// then use async loading to get album image async
				imageLoader.display(holder.thumbnail, thumbnailPath, callback);
			}
			else {
				holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
				holder.thumbnail.setImageBitmap(bitmap);
			}
		}
		else {
			// An album with no photos gets an empty image, and its scale type is left as the
			// recycled row had it.
			holder.thumbnail.setImageBitmap(null);			
		}
		return view;
	}
}
