/*
 * Parses the avatar upload response with Gson and hands the returned file URL to the activity;
 * every other outcome, except a status the session-expiry helper handles, ends in the upload
 * error.
 */
package com.bratezo.superwish.activity.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.UploadAvatarResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.apache.http.util.TextUtils;

class MyUserInfoAvatarResponseListener implements Response.Listener<String> {

	final MyUserInfoActivity activity;

	MyUserInfoAvatarResponseListener(MyUserInfoActivity activity) {
		this.activity = activity;
	}

	public void handleAvatarUploadResponse(String response) {
		if (response != null) {
			UploadAvatarResult avatarResult;
			try {
				avatarResult = new Gson().fromJson(response,
						UploadAvatarResult.class);
			} catch (JsonParseException e) {
				// Malformed JSON falls through to the upload error like a null response.
				avatarResult = null;
			}
			if (avatarResult != null) {

				if (SessionExpiryHelper.handleStatusCode(activity,
						avatarResult.status, avatarResult.error_info)) {
					return;
				} else if (avatarResult.isSeccuss()) {
					// A success with an empty file URL still ends in the upload error.
					if (!TextUtils.isEmpty(avatarResult.fileURL)) {
						activity.uploadIconUrl(avatarResult.fileURL);
						return;
					}
				}
			}
		}
		activity.showAvatarUploadError();

	}

	@Override
	public void onResponse(String response) {
		handleAvatarUploadResponse(response);
	}
}
