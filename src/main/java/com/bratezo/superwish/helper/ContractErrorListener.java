/*
 * Logs the message of a failed request under the "Request" tag and prints its stack trace, and a
 * null error is ignored.
 */
package com.bratezo.superwish.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.util.AppLog;

final class ContractErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError != null) {
            // Nothing is rethrown or passed back to the caller.
            AppLog.logDebug("Request", "error:" + (volleyError == null ? "null" : volleyError.getMessage()));

            if (volleyError != null) {
                volleyError.printStackTrace();
            }
        }
    }

}
