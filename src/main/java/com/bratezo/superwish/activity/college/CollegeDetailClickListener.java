/*
 * Keeps a reference to the college detail activity for a click listener whose handler does nothing
 * when called.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;

class CollegeDetailClickListener implements View.OnClickListener {

    final CollegeDetailActivity activity;
    
    CollegeDetailClickListener(CollegeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
    }
    
}
