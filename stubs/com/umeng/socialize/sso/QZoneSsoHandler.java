/*
 * Stand-in for the UMeng social SDK's QZone sign-on handler (com.umeng.socialize.sso.QZoneSsoHandler); keeps
 * the app id it was given.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {
    public final String appId;

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        this.appId = appId;
    }

    @Override
    public int getRequestCode() {
        return 5657;
    }
}
