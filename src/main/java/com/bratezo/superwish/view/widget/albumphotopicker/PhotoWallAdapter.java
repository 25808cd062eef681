/*
 * Binds a grid of photos, each with a thumbnail, a check icon and a tint when selected. It also
 * owns the selection state that PhotoItemClickListener edits on click. Thumbnails come only from
 * the LocalImageLoader memory cache: getView shows a placeholder on a miss and starts no load
 * itself. Selection lives in each Photo's flag, in selectedPaths, in selectedPositions and in
 * selectedCount. refreshSelection rebuilds only the position set from the flags, and selectedCount
 * is set from outside through setSelectedCount.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bratezo.superwish.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhotoWallAdapter extends BaseAdapter {
	// used to send selection change events out	
	OnSelectCountChangedListener listener = null;
	
	// receives the selection messages sent by item clicks
	Handler handler;
	
	final String tag = getClass().getSimpleName();
	
	// track selected photo paths
	public Map<String, String> selectedPaths = new HashMap<String, String>();
	/**
	 * Not derived from the photo flags. Callers set it with setSelectedCount, and each click
	 * raises or lowers it by one.
	 */
	int selectedCount = 0;
	/**
	 * setMaxSelectCount must be called before use. At 0, every click falls into the limit branch,
	 * so nothing can be selected.
	 */
	int maxSelectCount = 0;
	Set<Integer> selectedPositions = new HashSet<Integer>();	
	
	ImageLoadCallback callback = new PhotoWallImageCallback(this);
	private Activity activity;
	private LocalImageLoader imageLoader;
	int selectedIcon;
	int unselectedIcon;
	int selectedColor;
	List<Photo> photos;
	
	public PhotoWallAdapter(Activity context,
			List<Photo> list,
			Handler handler) {
		this.activity = context;
		this.photos = list;
		this.imageLoader = LocalImageLoader.getInstance();
		this.handler = handler;
		// Needs a non-null list, since refreshSelection calls photos.size(). It touches only the
		// selection set, so running it before the icon fields are set is fine.
		refreshSelection();		
		this.selectedIcon = R.drawable.checkbox_round_orange_check;
		this.unselectedIcon = R.drawable.checkbox_round_black_nonhook;
		this.selectedColor = activity.getResources().getColor(R.color.album_photo_picker_image_checked_bg);
	}
	
	// refresh the photo selection positions
	public void refreshSelection() {
		// Rebuilds only the position set; selectedPaths and selectedCount are left as they are.
		selectedPositions.clear();
		int count = photos.size();
		for (int i = 0; i < count; i++) {
			if (photos.get(i).selected) {
				selectedPositions.add(i);				
			}
		}
	}
	
	public void setMaxSelectCount(int max) {
		this.maxSelectCount = max;
	}
	
	public void setOnSelectCountChangedListener(OnSelectCountChangedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Returns the live set, not a copy, so callers see the changes made by later clicks.
	 */
	public Set<Integer> getSelectedPositions() {
		return selectedPositions;
	}
	
	public void setSelectedCount(int count) {
		selectedCount = count;
	}
	
	public int getSelectedCount() {
		return this.selectedCount;
	}
	
	@Override
	public int getCount() {
		return photos != null ? photos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return photos != null ? photos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int i, View view, ViewGroup arg2) {
		PhotoWallViewHolder holder = null;
		if (view == null) {
			holder = new PhotoWallViewHolder(this);
			view = View.inflate(activity, R.layout.view_album_photo_wall_item, null);
			holder.thumbnail = (ImageView) view.findViewById(R.id.image);
			holder.selectedIcon = (ImageView) view.findViewById(R.id.selectedImage);
			view.setTag(holder);
		} else {
			holder = (PhotoWallViewHolder) view.getTag();
		}
		
		final Photo photo = photos.get(i);
		String path = photo.path;
		// Prefers the media-store thumbnail and falls back to the full image path.
		if (!TextUtils.isEmpty(photo.thumbnailPath)) {
			path = photo.thumbnailPath;
		}
		// The tag is what PhotoWallImageCallback compares against before it draws.
		holder.thumbnail.setTag(path);
		Bitmap bitmap = imageLoader.getBitmap(path);
		// if mem cache has no one, use default image
		if (bitmap == null) {
			holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.thumbnail.setImageResource(R.drawable.pic_default_item);
		}
		else {
			holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.thumbnail.setImageBitmap(bitmap);
		}
		
		if (photo.selected) {
			holder.selectedIcon.setImageResource(selectedIcon);
		}
		else {
			holder.selectedIcon.setImageResource(unselectedIcon);
		}

		if (photo.selected) {
			holder.thumbnail.setColorFilter(selectedColor);
		}
		else {
			holder.thumbnail.setColorFilter(null);
		}
		
		// A new listener is attached on every bind, so a recycled view's clicks act on the photo
		// at its current position.
		holder.thumbnail.setOnClickListener(new PhotoItemClickListener(this, i, photo, holder));
		
		return view;
	}	
}
