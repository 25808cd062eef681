/*
 * Receives the server's UserProfile for a third-party login and posts a ProfileLoginRunnable to
 * the handler from getMainHandler, so the login step runs on that handler's thread. It keeps its
 * LoginDataListener and the avatar URL for the runnable to read.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.contact.UserProfile;

class ProfileResponseListener implements Response.Listener<UserProfile> {
    final LoginDataListener owner;
    final String avatarUrl;

    ProfileResponseListener(LoginDataListener owner, String avatarUrl) {
        this.owner = owner;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onResponse(UserProfile response) {
        deliverProfile(response);
    }

    public void deliverProfile(UserProfile profile) {
        SuperwishApplication.getMainHandler().post(new ProfileLoginRunnable(this, profile));
    }
}
