/*
 * Request callback that ignores both outcomes of a request. Neither method reads the header view
 * it stores.
 */
package com.bratezo.superwish.view.qacommunity;

import com.bratezo.superwish.util.RequestCallback;

class NoOpDeleteCallback implements RequestCallback {

    final PostHeaderView headerView;

    NoOpDeleteCallback(PostHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
