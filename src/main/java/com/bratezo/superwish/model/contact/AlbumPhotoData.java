/*
 * Holds one album photo with its image, note and praise counts; equality and hashing use only
 * photo_id, so lists of these photos deduplicate by id.
 */
package com.bratezo.superwish.model.contact;

/**
 * 相册的图片数据类
 * @see {@link AlbumPhotoDataContainer}
 * @see {@link ImageInfo}
 *
 */
public class AlbumPhotoData {

	public int photo_id;
	//photo对应的图片信息
	public ImageInfo photo;
	
	public String note;
	
	public int praised;
	
	public boolean has_praised;
	
	/**
	 * Returns photo_id, which agrees with equals, so two entries with the same id hash alike and
	 * compare equal.
	 */
	@Override
	public int hashCode() {
		return photo_id;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || !(o instanceof AlbumPhotoData)) {
			return false;
		} 
		AlbumPhotoData other = (AlbumPhotoData) o;
		return photo_id == other.photo_id;
	}
	
	@Override
	public String toString() {
		// Appends Object's default string (class name and hash) after the bracketed fields.
		return "AlbumPhotoData [photo_id=" + photo_id + ", note=" + note + "]" + super.toString();
	}
}
