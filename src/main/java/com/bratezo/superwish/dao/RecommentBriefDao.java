/*
 * BaseDao over RecommentBrief entities; getDao reads dbHelper, which the BaseDao constructor sets,
 * and returns its cached RecommentBrief DAO.
 */
package com.bratezo.superwish.dao;

import android.content.Context;

import com.bratezo.superwish.model.contact.RecommentBrief;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class RecommentBriefDao extends BaseDao<RecommentBrief> {

	public RecommentBriefDao(Context context) {
		super(context);
	}

	@Override
	public Dao<RecommentBrief, Integer> getDao() throws SQLException {
		return dbHelper.getRecommentBriefDao();
	}

}
