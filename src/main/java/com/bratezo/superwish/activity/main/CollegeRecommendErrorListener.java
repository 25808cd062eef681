/*
 * Turns a failed Volley request for college recommendation data into a LoadDataErrorEvent on the
 * default EventBus, tagged with the activity's event key and LoadDataType.LoadFromCache, whereas
 * the success listener reports LoadDataType.Refresh.
 */
package com.bratezo.superwish.activity.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.base.LoadDataType;

import de.greenrobot.event.EventBus;

class CollegeRecommendErrorListener implements Response.ErrorListener {
    final RecommendIntroActivity activity;

    CollegeRecommendErrorListener(RecommendIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(LoadDataErrorEvent.build(activity.getEventKey(), LoadDataType.LoadFromCache, error));
    }
}
