/*
 * Passes an error view's retry request back to the categorize view by reloading the major lists;
 * it keeps only the reference to that view.
 */
package com.bratezo.superwish.view.college;

import com.bratezo.superwish.view.error.ErrorRetryListener;

class CollegeRetryListener implements ErrorRetryListener {
    final CollegeCategorizeView categorizeView;

    CollegeRetryListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    public void onRetry() {
        this.categorizeView.loadMajors();
    }
}
