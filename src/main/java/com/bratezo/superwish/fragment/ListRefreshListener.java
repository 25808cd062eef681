/*
 * Forwards the list's pull-to-refresh callback to the owning fragment, which reloads its data from
 * the first page.
 */
package com.bratezo.superwish.fragment;

import com.bratezo.superwish.view.widget.CustomListView;
import com.bratezo.superwish.view.widget.ListBindCallback;

class ListRefreshListener implements ListBindCallback {
    final RefreshLoadMoreListFragment owner;

    ListRefreshListener(RefreshLoadMoreListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBind(CustomListView view) {
        owner.reload();
    }
}
