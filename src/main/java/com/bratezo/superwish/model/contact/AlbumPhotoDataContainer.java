/*
 * Accumulates album photos page by page: addMore merges a further page into photos, and hasMore
 * compares the loaded count with the reported photo_total to decide whether another page is
 * needed.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 相册列表模型
 * @see {@link AlbumPhotoData}
 */
public class AlbumPhotoDataContainer extends ContractBase {
	public int photo_total;

	public List<AlbumPhotoData> photos;

	public void addMore(AlbumPhotoDataContainer data) {
		if (data == null || data.photos == null) {
			return;
		}
		// When nothing is loaded yet, the incoming list object itself is adopted rather than
		// copied, so later adds also show up in data.photos.
		if(photos == null || photos.size() == 0) {
			photos = data.photos;
		} else {
			for(AlbumPhotoData item : data.photos) {
				// contains relies on AlbumPhotoData.equals, so a photo whose photo_id is already
				// present is skipped.
				if(!photos.contains(item)) {
					photos.add(item);
				}
			}
		}
	}

	public int getCurrentSize() {
		return photos == null ? 0 : photos.size();
	}

	public int getTotalCount() {
		return photo_total;
	}

	/**
	 * For example, photo_total 30 with 20 photos loaded gives true; with 30 loaded it gives false.
	 */
	public boolean hasMore() {
		return getTotalCount() > getCurrentSize();
	}

	public List<AlbumPhotoData> getPhotos() {
		return photos;
	}
}
