/*
 * Opens the search screen for a result when a search view is clicked, with the same 1001 marker
 * and request code as the toolbar Search action.
 */
package com.bratezo.superwish.activity.major;

import android.content.Intent;
import android.view.View;

import com.bratezo.superwish.activity.college.SearchActivity;

class SearchClickListener implements View.OnClickListener {

    final MajorSelectActivity activity;

    SearchClickListener(MajorSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isSearchEnabled();
        Intent intent = new Intent(activity, SearchActivity.class);
        // Keep 1001 in step with MajorToolbarListener so both search entry points return under the
        // same request code.
        intent.putExtra("skipMark", 1001);
        activity.startActivityForResult(intent, 1001);
    }
}
