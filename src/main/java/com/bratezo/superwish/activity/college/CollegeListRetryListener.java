/*
 * Handles retry from the college list error view: it first shows the loading state, then asks the
 * activity to refresh the list.
 */
package com.bratezo.superwish.activity.college;

import com.bratezo.superwish.view.error.ErrorRetryListener;
import com.bratezo.superwish.view.error.ErrorType;

class CollegeListRetryListener implements ErrorRetryListener {
    
    final CollegeListActivity activity;
    
    CollegeListRetryListener(CollegeListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRetry() {
        activity.showErrorView(ErrorType.Loading);
        activity.refreshData();
    }

}
