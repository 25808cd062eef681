/*
 * Lets the custom list ask its owning list fragment whether another page exists and tell it to
 * fetch that page.
 */
package com.bratezo.superwish.fragment;

import com.bratezo.superwish.view.widget.ListStateCallback;

class ListLoadMoreListener implements ListStateCallback {
    final RefreshLoadMoreListFragment owner;

    ListLoadMoreListener(RefreshLoadMoreListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void reset() {
        // Requests the next page only when a model exists and no load is already running, so
        // repeated calls cannot start duplicate page requests.
        if (owner.getModel() != null && owner.getModel().isLoading() == false) {
            owner.loadMoreData();
        }
    }

    @Override
    public boolean isReady() {
        // Reports ready only when the model says more pages exist.
        return owner.getModel() != null && owner.getModel().hasMore();
    }
}
