/*
 * Handles retry from the college detail error view: it first switches the error view to its
 * loading state, then asks the activity to fetch the data again.
 */
package com.bratezo.superwish.activity.college;

import com.bratezo.superwish.view.error.ErrorRetryListener;
import com.bratezo.superwish.view.error.ErrorType;

class CollegeDetailRetryListener implements ErrorRetryListener {

    final CollegeDetailActivity activity;
    
    CollegeDetailRetryListener(CollegeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRetry() {
        activity.showErrorView(ErrorType.Loading);
        activity.refreshData();
    }

}
