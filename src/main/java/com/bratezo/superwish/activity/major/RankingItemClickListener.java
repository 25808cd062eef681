/*
 * Opens the college detail screen for the college_id of the tapped ranking row. Tapped items that
 * are null or not MajorDetailData.Ranking are ignored, so any other row in the list has no effect.
 */
package com.bratezo.superwish.activity.major;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.model.contact.MajorDetailData;
import com.bratezo.superwish.view.ActivityNavigator;

class RankingItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object item = adapterView.getAdapter().getItem(position);
        if (item != null && item instanceof MajorDetailData.Ranking){
            ActivityNavigator.openCollegeDetailById(activity, ((MajorDetailData.Ranking)item).college_id);
        }
    }

    final MajorDetailActivity activity;

    RankingItemClickListener(MajorDetailActivity activity) {
        this.activity = activity;
    }
}
