/*
 * Shows a single photo, loaded at up to 1024x1024 through the shared LocalImageLoader. setPhoto
 * must be called before the view is created, because bindImage reads photo.path. onCreate must
 * also have run first to fetch the loader.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratezo.superwish.R;

public class PhotoBrowserChildFragment extends Fragment {
	final String tag = getClass().getSimpleName();
	
	private Photo photo;
	private View rootView;
	private LocalImageLoader imageLoader;
	private ImageLoadCallback loadCallback = new FragmentImageCallback(this);
	private ImageView imageView;
	
	private void bindImage(View rootView) {
		imageView = (ImageView) rootView.findViewById(R.id.imageView);
		// The path tag lets FragmentImageCallback ignore a bitmap meant for a different photo.
		imageView.setTag(photo.path);
		Bitmap bitmap = imageLoader.getBitmap(photo.path);
		// if mem cache has no one, use default image
		if (bitmap == null) {
			// Even on a cache hit nothing is drawn here. displayWithSize below delivers the
			// bitmap, or it ignores the call while the path is already loading, which leaves the
			// placeholder showing.
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setImageResource(R.drawable.pic_default_item);
		}
		// then use async loading to get real image async
		imageLoader.displayWithSize(imageView, photo.path, loadCallback, 1024, 1024);
	}
	
	private void setupListeners() {
	}
	
	public void setPhoto(Photo photo) {
		this.photo = photo;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.imageLoader = LocalImageLoader.getInstance();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.fragment_photo_browser_child, null);
		bindImage(rootView);
		setupListeners();
		return rootView;
	}
}
