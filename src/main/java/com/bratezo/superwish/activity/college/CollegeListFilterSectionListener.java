/*
 * Whenever the filter view switches its visible type, the college list updates its tab highlight;
 * the new type itself is not read here.
 */
package com.bratezo.superwish.activity.college;

import com.bratezo.superwish.view.college.FilterType;
import com.bratezo.superwish.view.college.FilterTypeListener;

class CollegeListFilterSectionListener implements FilterTypeListener {

    final CollegeListActivity activity;
    
    CollegeListFilterSectionListener(CollegeListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFilterTypeChanged(FilterType filterType) {
        activity.updateTabSelection();
    }

}
