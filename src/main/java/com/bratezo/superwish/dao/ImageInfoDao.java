/*
 * BaseDao for ImageInfo entities, served by the DAO that the shared DatabaseHelper creates once
 * and caches.
 */
package com.bratezo.superwish.dao;

import android.content.Context;

import com.bratezo.superwish.model.contact.ImageInfo;
import com.j256.ormlite.dao.Dao;

public class ImageInfoDao extends BaseDao<ImageInfo> {

	public ImageInfoDao(Context context) {
		super(context);
	}

	@Override
	public Dao<ImageInfo, Integer> getDao() throws java.sql.SQLException {
		return dbHelper.getImageInfoDao();
	}
	
}
