/*
 * BaseDao for HistorySearch rows; getDao returns the helper's cached DAO, relying on the base
 * constructor having set dbHelper.
 */
package com.bratezo.superwish.dao;

import android.content.Context;

import com.bratezo.superwish.model.contact.HistorySearch;
import com.j256.ormlite.dao.Dao;

public class HistorySearchDao extends BaseDao<HistorySearch> {

	public HistorySearchDao(Context context) {
		super(context);
	}

	@Override
	public Dao<HistorySearch, Integer> getDao() throws java.sql.SQLException {
		return dbHelper.getHistorySearchDao();
	}

}
