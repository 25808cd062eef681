/*
 * Pull-to-refresh callback that ignores the list it receives and reloads through the activity's
 * refreshData, which starts a model refresh.
 */
package com.bratezo.superwish.activity.base;

import com.bratezo.superwish.view.widget.CustomListView;
import com.bratezo.superwish.view.widget.ListBindCallback;

class ListRefreshListener implements ListBindCallback {

    final RefreshLoadMoreListActivity activity;

    ListRefreshListener(RefreshLoadMoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(CustomListView list) {
        activity.refreshData();
    }
}
