/*
 * Records a past search term and its kind in the local_history_search table.
 */
package com.bratezo.superwish.model.contact;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 查询过的记录
 */
@DatabaseTable(tableName = "local_history_search")
public class HistorySearch {

	public final static int MAJOR_SEARCH = 2;
	public final static int COLLEGE_SEARCH = 1;

	@DatabaseField
	public String search_word;

	@DatabaseField
	public int search_ype;//1代表学校搜索，2代表专业搜索

	/**
	 * time is the primary key, so saving two searches with the same time value replaces one row
	 * instead of adding a second.
	 */
	@DatabaseField(id = true)
	public long time;
}
