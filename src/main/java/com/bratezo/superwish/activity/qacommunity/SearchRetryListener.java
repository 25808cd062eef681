/*
 * Reruns the last search when the error view's retry fires, and does nothing while the stored
 * keyword is null or empty.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.text.TextUtils;

import com.bratezo.superwish.view.error.ErrorRetryListener;

class SearchRetryListener implements ErrorRetryListener {

    final QASearchActivity activity;

    SearchRetryListener( QASearchActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        if (!TextUtils.isEmpty(activity.keyword)) {
            activity.search(activity.keyword);
        }
    }
}
