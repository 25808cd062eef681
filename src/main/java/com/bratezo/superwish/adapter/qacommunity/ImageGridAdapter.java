/*
 * Grid adapter that maps a list of ImageInfo onto cells and pads the cell count with blank cells
 * up to a multiple of three. Four images are a special case: the grid has five cells and cell 2 is
 * blank. getImageInfo and getDataIndex therefore shift positions 3 and 4 back by one to reach
 * images 2 and 3. getView loads each image through ImageLoaderHelper, using the thumbnail URL and
 * falling back to the full URL. An ImageLoadListener swaps the placeholder background while the
 * image loads, and blank cells are made transparent.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.ImageInfo;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.view.widget.SquareImageView;

import java.util.List;

import org.apache.http.util.TextUtils;

public class ImageGridAdapter extends BaseAdapter {

	private List<ImageInfo> images;
	private LayoutInflater inflater;
	private Context context;

	public ImageGridAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public ImageInfo getImageInfo(int position) {
		ImageInfo img = null;
		if (images != null) {
			if (images.size() == 4) {
				if (position <= 1) {
					img = images.get(position);
				} else if (position == 2) {
					// cell 2 stays blank so four images show as two rows of two
				} else {
					if (position < 5)
						img = images.get(position - 1);
				}
			} else {
				// Padding cells beyond the end of the list get null and are drawn blank.
				if (position < images.size())
					img = images.get(position);
			}
		}
		return img;
	}

	public void setImages(List<ImageInfo> images) {
		this.images = images;
		notifyDataSetChanged();
	}

	/**
	 * Maps a cell position to an image index, or returns -1 for a negative position or when there
	 * are no images. E.g. with four images, position 3 gives 2 and position 4 gives 3. Position 2
	 * gives 1, and positions beyond the list come back unchanged.
	 */
	public int getDataIndex(int position) {
		if (position < 0 || images == null || images.size() == 0) {
			return -1;
		}

		if (images.size() == 4) {
			if (position > 1 && position <= 4) {
				position--;
			}
		}
		return position;
	}

	@Override
	public int getCount() {
		if (images == null) {
			return 0;
		} else {
			if (images.size() == 4) {
				return 5;
			} else {
				if (images.size() % 3 == 0) {
					return images.size();
				} else {
					// E.g. 5 images give (5/3+1)*3 = 6 cells, 6 images give 6 cells, and 0 images
					// give 0 cells.
					return (images.size() / 3 + 1) * 3;
				}
			}
		}
	}

	@Override
	public Object getItem(int position) {
		return getImageInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageItemHolder holder = null;
		if (convertView == null) {
			holder = new ImageItemHolder();
			convertView = inflater.inflate(
					R.layout.view_coffee_grid_imageitem_view, null);
			holder.imageView = (SquareImageView) convertView
					.findViewById(R.id.coffee_grid_squareimageview);
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
		}

		ImageInfo img = getImageInfo(position);

		if (img != null) {
			ImageLoadListener loadListener = new ImageLoadListener(this,
					holder.imageView);
			// The thumbnail URL is used only when the thumbnail exists and its URL is non-empty.
			if (img.thumbnail != null
					&& !TextUtils.isEmpty(img.thumbnail.url)) {
				ImageLoaderHelper.getInstance().displayImageWithRounding(
						holder.imageView, img.thumbnail.url,
						R.color.transparent, 0, true, loadListener);
			} else {
				ImageLoaderHelper.getInstance().displayImageWithRounding(
						holder.imageView, img.url, R.color.transparent, 0,
						true, loadListener);
			}

		} else {
			// Both the background and the image are cleared, because a recycled cell may still be
			// showing an earlier picture.
			holder.imageView.setBackgroundResource(R.color.transparent);
			holder.imageView.setImageResource(R.color.transparent);
		}
		return convertView;

	}
}
