/*
 * Receives the parsed push-ID upload response and logs it, or logs "null". It then gives the
 * status and error text to SessionExpiryHelper so an expired or displaced session shows its
 * dialog. A successful response needs no further handling.
 */
package com.bratezo.superwish.helper;

import android.content.Context;

import com.android.volley.Response;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.util.AppLog;

final class PushIdUploadListener implements Response.Listener<ContractBase> {
	final Context context;

	PushIdUploadListener(Context context) {
		this.context = context;
	}

	@Override
	public void onResponse(ContractBase response) {
		handlePushIdResponse(response);
	}
	public void handlePushIdResponse(ContractBase response) {
		if (response == null) {
			AppLog.logDebug("PushIDUploadHelper", "null");
		} else {
			AppLog.logDebug("PushIDUploadHelper", response.toString());
		}
		// Short-circuit evaluation means a null response is only logged; handleStatusCode is never
		// called with it.
		if (response == null
				|| !SessionExpiryHelper.handleStatusCode(context,
						response.status, response.error_info)) {

		}
	}
}
