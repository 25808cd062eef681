/*
 * Reads the ten newest history rows for the activity's searchType, ordered by time descending, and
 * collects their search words. It then posts them to the main handler as a
 * SearchHistoryUpdateTask, so the adapter is only changed on the main thread.
 */
package com.bratezo.superwish.activity.college;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.dao.HistorySearchDao;
import com.bratezo.superwish.model.contact.HistorySearch;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

class SearchHistoryLoadTask implements Runnable {
	final SearchActivity activity;

	SearchHistoryLoadTask(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HistorySearchDao historySearchDao = new HistorySearchDao(SuperwishApplication.getAppContext());
		try {
			QueryBuilder<HistorySearch, Integer> statementBuilder = historySearchDao.getDao().queryBuilder();
			statementBuilder.where().eq("search_ype", activity.searchType);
			statementBuilder.orderBy("time", false);
			statementBuilder.limit(10l);
			List<HistorySearch> historySearches = statementBuilder.query();
			// With no rows nothing is posted, so the history list keeps what it showed before.
			if (historySearches != null && historySearches.size() > 0) {
				List<String> temps = new ArrayList<String>();
				for (HistorySearch historySearch : historySearches) {
					temps.add(historySearch.search_word);
				}
				SuperwishApplication.getMainHandler().post(new SearchHistoryUpdateTask(this, temps));
			}
		} catch (SQLException e) {
		}
	}
}
