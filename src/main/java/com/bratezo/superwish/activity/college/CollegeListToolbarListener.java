/*
 * Handles the college list head bar. Back cancels any load still running and closes the screen.
 * Search logs an event and opens the search screen for a result.
 */
package com.bratezo.superwish.activity.college;

import android.content.Intent;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class CollegeListToolbarListener implements HeadBarActionListener {

    final CollegeListActivity activity;
    
    CollegeListToolbarListener(CollegeListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
        case Back:
            if (activity.getModel().isLoading()) {
                activity.getModel().cancel();
            }
            activity.finish();
            break;
        case Search:
            SuperwishApplication.getAnalytics().onEvent("SchoolSearchButton");
            Intent intent = new Intent(activity, SearchActivity.class);
            // SearchActivity also defaults skipMark to 10086, so it keeps searchType 1 and returns
            // the query through setResult rather than opening a new list.
            intent.putExtra("skipMark", 10086);
            activity.startActivityForResult(intent, 0);
            break;
        default:
            break;
        }
    }

}
