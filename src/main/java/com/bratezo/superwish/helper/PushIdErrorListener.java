/*
 * Logs a failed push-ID upload under the upload helper's tag, writing "null" when Volley passes no
 * error. When an error is present it also prints the stack trace.
 */
package com.bratezo.superwish.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.util.AppLog;

final class PushIdErrorListener implements Response.ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
		AppLog.logDebug("PushIDUploadHelper",
				"error:" + (error == null ? "null" : error.getMessage()));
		if (error != null) {
			error.printStackTrace();
		}
	}
}
