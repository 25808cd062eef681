/*
 * Shows the device's albums in a list so the user can pick one. onCreate loads the albums through
 * the shared AlbumLoader, then builds the list and its click handlers. Tapping an album is handled
 * by AlbumItemClickListener, and the back header or back key closes the screen.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.view.widget.albumphotopicker.Album;
import com.bratezo.superwish.view.widget.albumphotopicker.AlbumListAdapter;
import com.bratezo.superwish.view.widget.albumphotopicker.AlbumLoader;

import java.util.List;

public class AlbumListActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Package-private so AlbumItemClickListener can map a tapped position to its album.
	 */
	List<Album> albumList;
	private AlbumLoader albumManager;
	private ListView albumListView;
	private View headerBackContainer;
	private AlbumListAdapter albumAdapter;
		

	private void loadAlbums() {
		albumList = albumManager.getAlbums(false);
	}
	
	private void handleIntent(Intent intent){
	}
	
	private void initViews(){			
		albumListView = (ListView) findViewById(R.id.album_listView);
		albumAdapter = new AlbumListAdapter(this, albumList);
		albumListView.setAdapter(albumAdapter);
		headerBackContainer=findViewById(R.id.header_back_container);
		headerBackContainer.setOnClickListener(this);
		albumListView.setOnItemClickListener(new AlbumItemClickListener(this));
	}
	
	private void closeActivity(){
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		  case R.id.header_back_container:closeActivity();break;
		  default:break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_list);	
		// The loader is a shared instance, and init gets the application context rather than this
		// activity.
		albumManager = AlbumLoader.getInstance();
		albumManager.init(getApplicationContext());
		// Order matters: loadAlbums runs synchronously, and initViews hands albumList to the
		// adapter, so the albums must be loaded first.
		loadAlbums();
		initViews();
	}	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeActivity();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

}
