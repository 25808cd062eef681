/*
 * Runs a search with a tapped tag's text, then logs which kind of search it was.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;
import android.widget.TextView;

import com.bratezo.superwish.SuperwishApplication;

class PopularTagClickListener implements View.OnClickListener {

	final SearchActivity activity;
	PopularTagClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		TextView tag = (TextView) v;
		
		// skipMark 1003 opens a new college list with the tag; any other mark returns the tag to
		// the caller as the activity result.
		if (activity.skipMark == 1003) {
			activity.openCollegeList(tag.getText().toString());
        } else {
        	activity.submitQuery(tag.getText().toString());
        }
        
        // This is logged after the activity has been asked to finish. searchType 1 logs a school
        // search event, and any other value logs a major search event.
        if (activity.searchType == 1) {
			SuperwishApplication.getAnalytics().onEvent("PopularSchoolSearch");
		} else {
			SuperwishApplication.getAnalytics().onEvent("PopularMajorSearch");
		}
	}

}
