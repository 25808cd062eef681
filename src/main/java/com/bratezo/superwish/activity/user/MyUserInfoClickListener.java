/*
 * Launches the image source the user picked: the first selector view starts the camera writing
 * into the activity's temp file, the second opens the image picker, and results return to the
 * activity under request codes 100 and 101.
 */
package com.bratezo.superwish.activity.user;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.config.AppConfig;

class MyUserInfoClickListener implements View.OnClickListener {

	final MyUserInfoActivity activity;

	MyUserInfoClickListener(MyUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.view_custom_selector_first:
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
					.fromFile(activity.tempFile));
			// Asks the camera app to stay in portrait; apps that don't read this extra ignore it.
			intent.putExtra("android.intent.extra.screenOrientation",
					ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// request code for taking a picture
			activity.startActivityForResult(intent, 100);
			break;
		case R.id.view_custom_selector_second:
			try {
				intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				// request code for picking an image
				activity.startActivityForResult(intent, 101);
			} catch (Exception e) {
				// Any failure to start the picker is swallowed and printed only in debug builds.
				if (AppConfig.DEBUG) {
					e.printStackTrace();
				}
			}
			break;
		}

	}

}
