/*
 * Describes a college in brief as it arrives from the server and as it is kept in the
 * local_college_info table through ORMLite. Only college_id, college_name and expect_line carry
 * @DatabaseField and are persisted; icon, tags, possibility and followed exist only in memory and
 * JSON.
 */
package com.bratezo.superwish.model.contact;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * 学校简略信息
 * 
 */
@DatabaseTable(tableName = "local_college_info")
public class College extends ContractBase implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField
	public int college_id;
	@DatabaseField
	public String college_name;
	@DatabaseField
	public int expect_line;
	public CollegeIcon college_icon;
	public List<String> tags;
	public float possibility;
	public boolean followed;

	/**
	 * Implements Serializable so that a serialized College carries its icon along with it.
	 */
	public static class CollegeIcon implements Serializable {
		public String url;
		public int width;
		public int height;
	}
}
