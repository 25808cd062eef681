/*
 * Handles a successful Volley response carrying CollegeRecommendExplainData: onResponse hands it
 * to onDataLoaded, which stores it in the static RecommendIntroActivity.introData and then posts a
 * LoadDataCompletedEvent with the activity's event key and LoadDataType.Refresh.
 */
package com.bratezo.superwish.activity.main;

import com.android.volley.Response;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.contact.CollegeRecommendExplainData;

import de.greenrobot.event.EventBus;

class CollegeRecommendListener implements Response.Listener<CollegeRecommendExplainData> {
    final RecommendIntroActivity activity;

    CollegeRecommendListener(RecommendIntroActivity activity) {
        this.activity = activity;
    }

    public void onDataLoaded(CollegeRecommendExplainData data) {
        // Stored before the event is posted, so any subscriber reading introData in response to
        // the event sees this data.
        RecommendIntroActivity.introData = data;
        EventBus.getDefault().post(LoadDataCompletedEvent.build(activity.getEventKey(), LoadDataType.Refresh));
    }

    @Override
    public void onResponse(CollegeRecommendExplainData response) {
        onDataLoaded(response);
    }
}
