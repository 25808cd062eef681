/*
 * Describes a test paper stored in paper_info, with a generated local _id kept separate from the
 * server's paper_id.
 */
package com.bratezo.superwish.model.contact;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * 试题
 * 
 */
@DatabaseTable(tableName = "paper_info")
public class Paper {

	@Expose
	@DatabaseField(generatedId = true)
	public int _id;

	@DatabaseField
	public int paper_id;

	@DatabaseField
	public String paper_title;

	@DatabaseField
	public String paper_url;

	@DatabaseField
	public String paper_snippet;

	@DatabaseField
	public int paper_views;

	/**
	 * Has no DatabaseField, so tags are not filled when a Paper is read back from the table.
	 */
	public List<String> tags;

	/**
	 * Stored as the ImageInfo id column; foreignAutoRefresh loads the rest of the image fields
	 * when a Paper is queried.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	public ImageInfo cover;
}
