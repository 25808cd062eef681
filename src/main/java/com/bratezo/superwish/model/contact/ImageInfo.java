/*
 * Describes an image by url and size, stored in image_info with a generated image_id, and may hold
 * a smaller thumbnail image.
 */
package com.bratezo.superwish.model.contact;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 图像信息
 * 
 */
@DatabaseTable(tableName = "image_info")
public class ImageInfo {

	@Expose
	@DatabaseField(generatedId = true)
	public int image_id;

	@DatabaseField
	public String url;

	@DatabaseField
	public int width;

	@DatabaseField
	public int height;

	@Expose
	public ImageInfo thumbnail;

	/*
	 * 该图片cache所占用的空间
	 */
	public int getByteSize() {
		// The estimate is the url's length in bytes under the platform default charset plus 64; a
		// 20-byte url gives 84, a null url gives 0, and the thumbnail is not counted.
		int size = 0;
		size += ((url == null ? 0 : (url.getBytes().length + 64)));
		return size;
	}
}
