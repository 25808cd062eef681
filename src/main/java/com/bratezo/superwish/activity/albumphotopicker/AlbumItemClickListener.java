/*
 * Turns a tap on an album row into opening the photo wall for that album's photos, replacing the
 * album list screen.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.view.widget.albumphotopicker.Album;

import java.io.Serializable;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	
	final AlbumListActivity albumListActivity;
	
	AlbumItemClickListener(AlbumListActivity albumListActivity_){
		albumListActivity = albumListActivity_;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent(albumListActivity, AlbumPhotoWallActivity.class);
		Album album = albumListActivity.albumList.get(position);
		intent.putExtra("photolist", (Serializable) album.photos);
		intent.putExtra("jumpfrominternal", true);
		albumListActivity.startActivity(intent);
		albumListActivity.finish();
	}
}
