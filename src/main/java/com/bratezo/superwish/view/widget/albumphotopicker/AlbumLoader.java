/*
 * Reads the device's external image store into albums grouped by bucket, and caches them in a
 * process-wide singleton. init must be called with a Context before any load, because the content
 * resolver comes from it. loadAlbums first maps image ids to thumbnail paths. It then walks all
 * images, newest taken first, and adds each one to the album for its bucket id, with its thumbnail
 * looked up from that map. getAlbums returns the cached albums as a new list and reloads them when
 * forced or when nothing has been loaded yet.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumLoader {
	private static AlbumLoader instance;
	
	final String tag = getClass().getSimpleName();	
	Context context;
	ContentResolver resolver;
	/**
	 * Maps an image id, as a decimal string, to its thumbnail file path. readThumbnail fills it,
	 * and loadAlbums reads it while building photos.
	 */
	HashMap<String, String> thumbnailPaths = new HashMap<String, String>();
	/**
	 * Albums keyed by bucket id, cleared and rebuilt on each load.
	 */
	HashMap<String, Album> albumMap = new HashMap<String, Album>();
	/**
	 * Set after the first full load so that getAlbums(false) reuses albumMap.
	 */
	boolean loaded = false;
	
	private AlbumLoader() {
	}
	
	public static AlbumLoader getInstance() {
		if (instance == null) {
			instance = new AlbumLoader();
		}
		return instance;
	}
	
	/**
	 * Walks every thumbnail row and records imageId to path. If an image has several thumbnail
	 * rows, the last one read wins because put overwrites. An empty cursor leaves the map
	 * unchanged.
	 */
	private void readThumbnail(Cursor cursor)
	{
		if (cursor.moveToFirst())
		{
			int idColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
			int imageIdColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			int pathColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
			do {
				int id = cursor.getInt(idColumn);
				int imageId = cursor.getInt(imageIdColumn);
				String thumbnailPath = cursor.getString(pathColumn);
				thumbnailPaths.put("" + imageId, thumbnailPath);
			} while(cursor.moveToNext());
		}
	}
	
	/**
	 * Empties both maps so that entries from an earlier scan do not linger into the new one.
	 */
	private void clearCache()
	{
		if (thumbnailPaths != null) {
			thumbnailPaths.clear();
		}
		if (albumMap != null) {
			albumMap.clear();
		}
	}
	
	private void loadThumbnails()
	{		
		// assign the thumbnails
		String[] thumbnailColumns = new String[] { 
			MediaStore.Images.Thumbnails._ID,
			MediaStore.Images.Thumbnails.IMAGE_ID, 
			MediaStore.Images.Thumbnails.DATA 
		};
		// Queries every thumbnail row, with no filter and no sort order.
		Cursor thumbnailsCursor = resolver.query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				thumbnailColumns, null, 
				null, null);
		
		readThumbnail(thumbnailsCursor);
		thumbnailsCursor.close();
	}
	
	/**
	 * Looks up the file path of one image by id. Returns null when no row matches or when the
	 * query gives no cursor.
	 */
	String queryImagePath(String imageId)
	{
		String imagePath = null;
		String[] columns = new String[] {
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA
		};
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
				columns, 
				MediaStore.Images.Media._ID + "=" + imageId, 
				null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
			}
			cursor.close();
			
		}
		return imagePath;
	}
	
	// if force is true force reload albums every time
	// otherwise use cached result if already loaded
	public synchronized List<Album> getAlbums(boolean force) {
		// Example: getAlbums(false) after an earlier load skips the query and only rebuilds the
		// list from albumMap.
		if (force || (!force && !loaded)) {
			loadAlbums();
		}
		List<Album> albumList = new ArrayList<Album>();
		// The list follows HashMap iteration order, not date. The one exception is an album named
		// camera, in any case, which is moved to the front; with two such albums, the one met last
		// ends up first.
		for (Map.Entry<String, Album> entry : albumMap.entrySet()) {
			Album album = entry.getValue();
			if ("camera".equalsIgnoreCase(album.name)) {
				albumList.add(0, album); // camera at top
			}
			else {
				albumList.add(entry.getValue());
			}
		}
		return albumList;
	}
	
	/**
	 * Only the first context is kept. Later calls are ignored, so the resolver stays bound to that
	 * first context.
	 */
	public synchronized void init(Context context) {
		if (this.context == null) {
			this.context = context;
			resolver = context.getContentResolver();
		}
	}
	
	/**
	 * Read album information into memory
	 */

	void loadAlbums()
	{
		long start = System.currentTimeMillis();
		
		// Clearing first keeps a forced reload from adding photos to albums left from the previous
		// scan, which would double their counts.
		clearCache();
		// Must run before the image walk, which looks up each image id in thumbnailPaths.
		loadThumbnails();
		
		// assign the images
		String[] imageColumns = new String[] { 
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID, 
				MediaStore.Images.Media.PICASA_ID,
				MediaStore.Images.Media.DATA, 
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.TITLE,
				MediaStore.Images.Media.SIZE,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME
		};
		// Sorted newest taken first. Each album's photos list, and therefore its first photo used
		// as the cover, follows that order.
		Cursor imagesCursor = resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				imageColumns, 
				null, null,
				MediaStore.Images.Media.DATE_TAKEN + " DESC");
		
		if (imagesCursor.moveToFirst())
		{
			int idColumn = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int pathColumn = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			int displayNameColumn = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
			int titleColumn = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
			int sizeColumn = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
			int bucketNameColumn = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			int bucketIdColumn = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
			int picasaIdColumn = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);
			
			int count = imagesCursor.getCount();
	    	
			
			do {
				// get the image info
				String id = imagesCursor.getString(idColumn);
				String displayName = imagesCursor.getString(displayNameColumn);
				String path = imagesCursor.getString(pathColumn);
				String title = imagesCursor.getString(titleColumn);
				String size = imagesCursor.getString(sizeColumn);
				String bucketName = imagesCursor.getString(bucketNameColumn);	
				String bucketId = imagesCursor.getString(bucketIdColumn);
				String picasaId = imagesCursor.getString(picasaIdColumn);
				
				// The first image seen for a bucket creates its album, named from that row's
				// bucket display name.
				Album album = albumMap.get(bucketId);
				if (album == null) {
					album = new Album();
					albumMap.put(bucketId, album);
					album.photos = new ArrayList<Photo>();
					album.name = bucketName;
				}
				// count stays equal to photos.size(), since each row adds exactly one photo.
				album.count++;	
				Photo photo = new Photo();
				photo.id = id;
				photo.path = path;
				// Null when the image had no thumbnail row; the adapters then fall back to path.
				photo.thumbnailPath = thumbnailPaths.get(id);
				album.photos.add(photo);
			} while (imagesCursor.moveToNext());
		}
		imagesCursor.close();
		
		// Marks the cache as filled so that later unforced calls skip the query.
		loaded = true;
		long end = System.currentTimeMillis();
		Log.d(tag, "use time: " + (end-start) + " ms");
	}
}
