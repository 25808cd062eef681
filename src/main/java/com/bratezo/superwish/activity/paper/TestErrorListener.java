/*
 * Handles a failed Volley request from the test screen. It re-enables the submit button, hides the
 * loading container and shows an error message that NoInternetMessage builds from the error.
 */
package com.bratezo.superwish.activity.paper;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class TestErrorListener implements Response.ErrorListener {
    final PersonalityTestActivity activity;

     TestErrorListener(PersonalityTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // These steps restore the screen so the user can submit again.
        this.activity.submitAnswerView.setEnabled(true);
        this.activity.loadingContainer.setVisibility(View.GONE);
        this.activity.showMessageTextWithType(NoInternetMessage.getNoInternetMessage(error, this.activity), ToastType.ERROR);
    }
}
