/*
 * Handles the search box's editor action (none, done or search). An empty trimmed query is
 * answered with a cancelable dialog; otherwise the activity gets the query and opens a college
 * list or submits it, depending on skipMark.
 */
package com.bratezo.superwish.activity.college;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.DialogHelper;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		switch (actionId) {
		case EditorInfo.IME_ACTION_NONE:
		case EditorInfo.IME_ACTION_DONE:
		case EditorInfo.IME_ACTION_SEARCH:

			String query = activity.searchInput.getText().toString();
			if (null != query)
				query = query.trim();
			// Whitespace-only input counts as empty, and the box is cleared so the spaces are
			// removed.
			if (TextUtils.isEmpty(query)) {
				activity.searchInput.setText("");
				DialogHelper.showCancelableCustomDialog(activity, "", activity.getString(R.string.search_word_empty),
						null, true);
			} else {
				if (activity.skipMark == 1003) {
					activity.openCollegeList(query);
				} else {
					activity.submitQuery(query);
				}
			}
			handled = true;
			break;
		}
		// Any other action id returns false, leaving the event to the framework's default
		// handling.
		return handled;
	}
}
