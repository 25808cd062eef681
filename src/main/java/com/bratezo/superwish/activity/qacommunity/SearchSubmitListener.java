/*
 * Handles the search box's editor action. For the unspecified, search and done actions it trims
 * the query. If nothing is left it shows a cancelable dialog; otherwise it hides the keyboard,
 * logs an analytics event and runs the activity's search.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.util.DialogHelper;

class SearchSubmitListener implements TextView.OnEditorActionListener {
	final QASearchActivity activity;

	SearchSubmitListener(QASearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean consumed = false;
		switch (actionId) {
		case EditorInfo.IME_ACTION_UNSPECIFIED:
		case EditorInfo.IME_ACTION_SEARCH:
		case EditorInfo.IME_ACTION_DONE:
			String query = activity.searchBar.getText().toString();
			if (query != null) {
				query = query.trim();
			}

			// A query of only spaces, such as "   ", trims to empty and lands here; the box is
			// cleared so the blanks do not stay behind.
			if (TextUtils.isEmpty(query)) {
				activity.searchBar.setText("");
				DialogHelper.showCancelableCustomDialog(
						activity,
						"",
						activity.getString(R.string.search_word_empty),
						null, true);
			} else {
				activity.hideKeyboard();
				SuperwishApplication.getAnalytics()
						.onEvent("SearchConfirm");
				activity.search(query);
			}

			// All three handled actions are reported as consumed, the empty case included; any
			// other action id returns false.
			consumed = true;
			break;
		}

		return consumed;
	}
}
