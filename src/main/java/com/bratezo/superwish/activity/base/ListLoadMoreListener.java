/*
 * Connects the list's load-more callbacks to the activity: isReady reports whether the model has
 * more pages, and reset starts loadMore unless there is no model or a load is already running,
 * which avoids duplicate page requests.
 */
package com.bratezo.superwish.activity.base;

import com.bratezo.superwish.view.widget.ListStateCallback;

class ListLoadMoreListener implements ListStateCallback {

    final RefreshLoadMoreListActivity activity;

    ListLoadMoreListener(RefreshLoadMoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void reset() {
        if (activity.getModel() == null || activity.getModel().isLoading()) {
            return;
        }

        activity.loadMore();
    }

    @Override
    public boolean isReady() {
        return activity.getModel() != null && activity.getModel().hasMore();
    }
}
