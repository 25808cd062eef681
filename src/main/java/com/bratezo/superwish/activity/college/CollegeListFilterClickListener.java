/*
 * Opens the filter page that matches the clicked header tab (area, major, college type or the more
 * panel) and logs an analytics event for the first three.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.college.FilterType;

class CollegeListFilterClickListener implements View.OnClickListener {

    final CollegeListActivity activity;
    
    CollegeListFilterClickListener(CollegeListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Clicks are ignored while the list model is loading, so a filter page cannot be opened
        // during a request.
        if (!activity.getModel().isLoading()) {
            // Ids not listed fall through to default and do nothing.
            switch (v.getId()) {
            case R.id.area_select:
                activity.categoryView.showPage(FilterType.AREA);
                SuperwishApplication.getAnalytics().onEvent("ListArea");
                break;
            case R.id.major_select:
                activity.categoryView.showPage(FilterType.MAJOR);
                SuperwishApplication.getAnalytics().onEvent("ListMajor");
                break;
            case R.id.college_type_select:
            	activity.categoryView.showPage(FilterType.COLLEGE_TYPE);
            	SuperwishApplication.getAnalytics().onEvent("ListCategory");
            	break;
            // The more panel opens without an analytics event.
            case R.id.more_select:
            	activity.categoryView.showPage(FilterType.SHAIXUAN);
            	break;
            default:
                break;
            }
        }
    }

}
