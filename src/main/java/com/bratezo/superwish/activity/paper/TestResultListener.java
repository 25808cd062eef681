/*
 * Receives a submission's Volley response as a PaperTestResult and restores the submit button and
 * loading state. It then lets SessionExpiryHelper handle the status, opens the result, or reports
 * an upload error.
 */
package com.bratezo.superwish.activity.paper;

import android.view.View;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.PaperTestResult;

class TestResultListener implements Response.Listener {
    final PersonalityTestActivity activity;

     TestResultListener(PersonalityTestActivity activity) {
        this.activity = activity;
    }

    public void handleTestResult(PaperTestResult result) {
        this.activity.submitAnswerView.setEnabled(true);
        this.activity.loadingContainer.setVisibility(View.GONE);
        if(result != null) {
            // When the helper reports that it handled the status, nothing else runs. A null result
            // or an unsuccessful one falls through to showUploadError.
            if(SessionExpiryHelper.handleStatusCode(this.activity, result.status, result.error_info)) {
                return;
            }

            if(result.isSeccuss()) {
                this.activity.openResult(result);
                return;
            }
        }

        this.activity.showUploadError();
    }

    @Override
    public void onResponse(Object response) {
        this.handleTestResult((PaperTestResult)response);
    }
}
