/*
 * Opens the SQLite file zhiyuan.db through ORMLite, creates the ImageInfo, College, HistorySearch,
 * RecommentBrief and Paper tables on first open, and on a version increase drops all five and
 * recreates them empty, so stored rows do not survive an upgrade. Each entity's DAO is created on
 * first request and kept in a field; the BaseDao subclasses reach these getters through the helper
 * that OpenHelperManager supplies.
 */
package com.bratezo.superwish.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.model.contact.HistorySearch;
import com.bratezo.superwish.model.contact.ImageInfo;
import com.bratezo.superwish.model.contact.Paper;
import com.bratezo.superwish.model.contact.RecommentBrief;
import com.bratezo.superwish.util.AppLog;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Database helper which creates and upgrades the database and provides the DAOs for the app.
 * 
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String TAG = DatabaseHelper.class.getSimpleName();

	private static final String DB_NAME = "zhiyuan.db";
	/**
	 * Raising this number makes Android call onUpgrade on the next open; e.g. an install at 2
	 * opening as 3 drops and recreates every table.
	 */
	private static final int DB_VERSION = 3;
	
	private Dao<ImageInfo, Integer> imageInfoDao = null;
	private Dao<College, Integer> collegeDao = null;
	private Dao<RecommentBrief, Integer> recommentBriefDao = null;
	private Dao<Paper, Integer> paperDao = null;
	private Dao<HistorySearch, Integer> historySearchDao = null;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public Dao<ImageInfo, Integer> getImageInfoDao() throws java.sql.SQLException {
		// Created once via the parent helper's getDao and reused until close resets it.
		if (null == imageInfoDao) {
			imageInfoDao = getDao(ImageInfo.class);
		}
		return imageInfoDao;
	}

	public Dao<College, Integer> getCollegeDao() throws java.sql.SQLException {
		if (null == collegeDao) {
			collegeDao = getDao(College.class);
		}
		
		return collegeDao;
	}
	
	public Dao<HistorySearch, Integer> getHistorySearchDao() throws java.sql.SQLException {
		if (null == historySearchDao) {
			historySearchDao = getDao(HistorySearch.class);
		}
		return historySearchDao;
	}

	@Override
	public void close() {
		// Clears the cached ImageInfo, College and HistorySearch DAOs so later getter calls fetch
		// new ones.
		super.close();
		imageInfoDao = null;
        collegeDao = null;
        historySearchDao = null;
	}

	public Dao<RecommentBrief, Integer> getRecommentBriefDao() throws SQLException{
		if (null == recommentBriefDao) {
			recommentBriefDao = getDao(RecommentBrief.class);
		}
		return recommentBriefDao;
	}

	public Dao<Paper, Integer> getPaperDao() throws SQLException{
		if (null == paperDao) {
			paperDao = getDao(Paper.class);
		}
		return paperDao;
	}

	/**
	 * 创建表
	 */
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			AppLog.logInfo(TAG, "onCreate");
			TableUtils.createTable(connectionSource, ImageInfo.class);
			TableUtils.createTable(connectionSource, College.class);
			TableUtils.createTable(connectionSource, HistorySearch.class);
			TableUtils.createTable(connectionSource, RecommentBrief.class);
			TableUtils.createTable(connectionSource, Paper.class);
		} catch (SQLException e) {
			e.printStackTrace();
			// Rethrown unchecked because this override cannot throw SQLException; the failure then
			// reaches whoever opened the database.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 删除表,并更新
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVersion, int newVersion) {
		try {
			AppLog.logInfo(TAG, "onUpgrade");
			// The true flag ignores drop errors, so a table absent from the old schema does not
			// stop the rest.
			TableUtils.dropTable(cs, ImageInfo.class, true);
			TableUtils.dropTable(cs, College.class, true);
			TableUtils.dropTable(cs, HistorySearch.class, true);
			TableUtils.dropTable(cs, RecommentBrief.class, true);
			TableUtils.dropTable(cs, Paper.class, true);
			
			// Reuses onCreate to build the tables again, empty.
			onCreate(db, cs);
		} catch (SQLException e) {
			e.printStackTrace();
			AppLog.logError(TAG, "Can't drop databases");
			throw new RuntimeException(e);
		}
	}
}
