/*
 * Answers a retry from the error view by switching QACommunityHomeActivity's error view to the
 * Loading state. The listener itself starts no request.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.view.error.ErrorRetryListener;
import com.bratezo.superwish.view.error.ErrorType;

class QACommunityErrorRetryListener implements ErrorRetryListener {

    final QACommunityHomeActivity owner;

    QACommunityErrorRetryListener(QACommunityHomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.showErrorView(ErrorType.Loading);
    }

}
