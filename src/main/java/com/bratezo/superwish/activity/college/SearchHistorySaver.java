/*
 * Stores a query in the search history on a worker thread, keeping at most one row per word and
 * search type. Older rows with the same word and type are removed before the new one is inserted.
 */
package com.bratezo.superwish.activity.college;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.dao.HistorySearchDao;
import com.bratezo.superwish.model.contact.HistorySearch;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

class SearchHistorySaver implements Runnable {

	final SearchActivity activity;
	final String query;

	SearchHistorySaver(SearchActivity activity, String query) {
		this.activity = activity;
		this.query = query;
	}

	@Override
	public void run() {
		HistorySearchDao searchDao = new HistorySearchDao(SuperwishApplication.getAppContext());
		try {
			HistorySearch search = new HistorySearch();
			search.search_word = query;
			search.search_ype = activity.searchType;
			// The row carries the time of this save, so a repeated word is stored with its latest
			// time.
			search.time = System.currentTimeMillis();
			// query and delete the same, then insert
			List<HistorySearch> list = searchDao.queryByField("search_word", query);
			List<HistorySearch> sameType = new ArrayList<HistorySearch>();
			// Rows with the same word but another type are kept, so one word can appear once in
			// each type.
			if (list != null) {
				for (HistorySearch item : list) {
					if (item.search_ype == search.search_ype) {
						sameType.add(item);
					}
				}
			}
			if (sameType.size() > 0) {
				searchDao.deleteEntities(sameType);
			}
			// The insert comes after the delete, so the new row is never removed along with the
			// old ones.
			searchDao.createEntity(search);
		} catch (SQLException e) {
		}
	}

}
