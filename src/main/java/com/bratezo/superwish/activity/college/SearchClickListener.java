/*
 * Handles the search screen buttons. Cancel finishes with RESULT_CANCELED. Delete logs a clear
 * event for the current searchType and then clears the history.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;

class SearchClickListener implements View.OnClickListener {

    final SearchActivity activity;
    
    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.cancel_button:
            activity.setResult(SearchActivity.RESULT_CANCELED);
            activity.finish();
            break;
        case R.id.delete_btn:
        	if (activity.searchType == 1) {
    			SuperwishApplication.getAnalytics().onEvent("SchoolSearchClear");
    		} else {
    			SuperwishApplication.getAnalytics().onEvent("MajorSearchClear");
    		}
            // clearHistory empties the list at once and deletes the stored rows of this searchType
            // in the background.
            activity.clearHistory();
            break;
        default:
            break;
        }
    }

}
