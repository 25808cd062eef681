/*
 * Handles header-bar actions on the major-selection screen. Back closes the activity. Search logs
 * an analytics event and opens the search screen for a result.
 */
package com.bratezo.superwish.activity.major;

import android.content.Intent;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.college.SearchActivity;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class MajorToolbarListener implements HeadBarActionListener {

    final MajorSelectActivity activity;

    MajorToolbarListener(MajorSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(HeadBarAction action) {
        // Any other action falls through the switch with no effect.
        switch (action) {
            case Back:
                activity.finish();
                break;

            case Search:
                SuperwishApplication.getAnalytics().onEvent("MajorSearchButton");
                activity.isSearchEnabled();
                Intent intent = new Intent(activity, SearchActivity.class);
                // The same value, 1001, is sent as the skipMark extra and as the request code,
                // matching SearchClickListener, so both entry points come back under one request
                // code.
                intent.putExtra("skipMark", 1001);
                activity.startActivityForResult(intent, 1001);
                break;
        }
    }
}
