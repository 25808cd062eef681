/*
 * College-table DAO wrapper: all BaseDao operations use the cached College DAO from the shared
 * DatabaseHelper.
 */
package com.bratezo.superwish.dao;

import android.content.Context;

import com.bratezo.superwish.model.contact.College;
import com.j256.ormlite.dao.Dao;

public class CollegeDao extends BaseDao<College> {

	public CollegeDao(Context context) {
		super(context);
	}

	@Override
	public Dao<College, Integer> getDao() throws java.sql.SQLException {
		return dbHelper.getCollegeDao();
	}

}
