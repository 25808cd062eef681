/*
 * Receives the platform's user info after authorization and turns it into a login request to the
 * app's server. It picks a display name and an avatar URL from whichever keys the platform used,
 * and records userName and accountSource on LoginFragment. It then posts account_src and guid to
 * the third-party login URL. The reply goes to ProfileResponseListener, which keeps the avatar
 * URL, and failures go to ProfileErrorListener. A null info map only dismisses the progress
 * dialog.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.contact.UserProfile;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.view.widget.InfoDialogManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.HashMap;
import java.util.Map;

class LoginDataListener implements UMDataListener {
    final LoginFragment loginFragment;
    final SHARE_MEDIA media;

    LoginDataListener(LoginFragment loginFragment, SHARE_MEDIA media) {
        this.loginFragment = loginFragment;
        this.media = media;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        if (info != null) {
            String result = "result:" + info.toString();
            AppLog.logInfo("third party login", result);
            // nickname is used before screen_name. A key mapped to null gives an empty name, and
            // when neither key exists userName keeps its previous value.
            if (info.containsKey("nickname")) {
                loginFragment.userName = (info.get("nickname") == null ? "" : info.get("nickname").toString());
            } else if (info.containsKey("screen_name")) {
                loginFragment.userName = (info.get("screen_name") == null ? "" : info.get("screen_name").toString());
            }
            // The avatar follows the same rule, with headimgurl checked before profile_image_url;
            // with neither key it stays an empty string.
            String avata = "";
            if (info.containsKey("headimgurl")) {
                avata = (info.get("headimgurl") == null ? "" : info.get("headimgurl").toString());
            } else if (info.containsKey("profile_image_url")) {
                avata = (info.get("profile_image_url") == null ? "" : info.get("profile_image_url").toString());
            }
            Response.Listener<UserProfile> listener = new ProfileResponseListener(this, avata);
            ProfileErrorListener errorListener = new ProfileErrorListener(this);
            // A platform other than these three leaves accountSource unchanged, and that earlier
            // value is what gets sent as account_src.
            if (SHARE_MEDIA.WEIXIN.equals(media)) {
                loginFragment.accountSource = "weixin";
            } else if (SHARE_MEDIA.QQ.equals(media)) {
                loginFragment.accountSource = "qq";
            } else if (SHARE_MEDIA.SINA.equals(media)) {
                loginFragment.accountSource = "weibo";
            }
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("account_src", loginFragment.accountSource);
            // guid is the identifier that LoginAuthListener stored in sessionId, so authorization
            // must complete before this callback builds the request.
            params.put("guid", loginFragment.sessionId);
            // The device id (getClientDeviceId) fills the did placeholder of urlThirdPartyLogin.
            String realUrl = String.format(ApiUrls.urlThirdPartyLogin, SuperwishApplication.getClientDeviceId());
            GsonRequest<UserProfile> loginRequest = new GsonRequest<UserProfile>(Request.Method.POST, realUrl,
                    UserProfile.class, params, listener, errorListener);
            RequestManager.addToQueue(loginRequest, this);
        } else {
            InfoDialogManager.getInstance(loginFragment.getHostActivity()).dismissDialog();
        }
    }
}
