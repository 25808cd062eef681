/*
 * Sends the device's push ID to the server as a Volley request built from ApiUrls.urlPushId. A
 * parsed response goes to PushIdUploadListener and a failure to PushIdErrorListener.
 */
package com.bratezo.superwish.helper;

import android.content.Context;

import com.android.volley.Request;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.AppUtils;

public class PushIdUploadHelper {

	public static void uploadPushId(Context context, String pushId) {
		// String.format fills the template's placeholders in this order: client device ID first,
		// then the given push ID.
		String url = String.format(
				ApiUrls.urlPushId,
				AppUtils.getClientDeviceId(SuperwishApplication.getAppContext()),
				pushId);
		AppLog.logDebug("PushIDUploadHelper", "url==" + url);
		Request<ContractBase> request = new GsonRequest<ContractBase>(
				url,
				ContractBase.class,
				new PushIdUploadListener(context),
				new PushIdErrorListener());
		// Queuing returns at once; the outcome arrives later on one of the two listeners above.
		RequestManager.addToQueue(request, PushIdUploadHelper.class);
	}
}
