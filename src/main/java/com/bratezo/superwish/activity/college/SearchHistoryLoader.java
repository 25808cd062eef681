/*
 * Deletes stored search history rows whose type equals the activity's searchType, and rows of
 * other types stay. It runs on the thread pool when clearHistory is called.
 */
package com.bratezo.superwish.activity.college;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.dao.HistorySearchDao;
import com.bratezo.superwish.model.contact.HistorySearch;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

class SearchHistoryLoader implements Runnable {

	final SearchActivity activity;

	SearchHistoryLoader(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HistorySearchDao searchDao = new HistorySearchDao(
				SuperwishApplication.getAppContext());
		try {
			List<HistorySearch> toDelete = new ArrayList<HistorySearch>();
			List<HistorySearch> all = searchDao.queryAll();
			for (int i = 0; i < all.size(); i++) {
				// searchType is read here on the worker thread at run time; with type 1, rows
				// saved with type 2 survive.
				if (all.get(i).search_ype == activity.searchType) {
					toDelete.add(all.get(i));
				}
			}
			// All matches are removed in one batch delete after the scan.
			searchDao.deleteEntities(toDelete);
		} catch (SQLException e) {
		}
	}

}
