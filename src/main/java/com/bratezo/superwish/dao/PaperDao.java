/*
 * BaseDao over Paper entities; each base operation calls getDao, which returns the helper's lazily
 * cached Paper DAO.
 */
package com.bratezo.superwish.dao;

import android.content.Context;

import com.bratezo.superwish.model.contact.Paper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class PaperDao extends BaseDao<Paper> {

	public PaperDao(Context context) {
		super(context);
	}

	@Override
	public Dao<Paper, Integer> getDao() throws SQLException {
		return dbHelper.getPaperDao();
	}

}
