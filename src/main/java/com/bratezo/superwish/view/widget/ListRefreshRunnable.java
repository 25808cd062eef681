/*
 * Sets the list's refreshState to 3 and calls onPreAdapterSet, then calls updateHeaderState so the
 * header reflects the new state.
 */
package com.bratezo.superwish.view.widget;

class ListRefreshRunnable implements Runnable {
    final CustomListView view;

    ListRefreshRunnable(CustomListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshState = 3;
        view.onPreAdapterSet();

        view.updateHeaderState();
    }
}
