/*
 * Parses the avatar upload's string response with Gson into an UploadAvatarResult and reports the
 * outcome to RegisterSupplyInfoActivity. A success with a non-empty file URL calls
 * onAvatarUploaded, and a status that SessionExpiryHelper handles ends quietly. Every other case,
 * including a null or unparsable body, reaches showAvatarUploadFailed.
 */
package com.bratezo.superwish.activity.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.UploadAvatarResult;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.apache.http.util.TextUtils;

class AvatarUploadListener implements Response.Listener<String>{
	final RegisterSupplyInfoActivity activity;

	AvatarUploadListener (RegisterSupplyInfoActivity activity) {
		this.activity = activity;
	}

	public void onUploadResponse(String response){
		if (response != null) {
			UploadAvatarResult result = null;
			try {
				result = new Gson().fromJson(response, UploadAvatarResult.class);
			} catch (JsonParseException e) {
				// body is not valid JSON; result stays null and the failure tip is shown
			}
			if (result != null) {
				// A true return means the helper dealt with the status itself, so neither the
				// success nor the failure tip is shown.
				if (SessionExpiryHelper.handleStatusCode(activity, result.status, result.error_info)){
					return;
				} else if (result.isSeccuss() && !TextUtils.isEmpty(result.fileURL)) {
					activity.onAvatarUploaded(result.fileURL);
					return;
				}
			}
		}
		activity.showAvatarUploadFailed();
	}

	@Override
	public void onResponse (String o) {
		onUploadResponse(o);
	}
}
