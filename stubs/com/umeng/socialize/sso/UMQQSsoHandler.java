/*
 * Stand-in for the UMeng social SDK's QQ sign-on handler (com.umeng.socialize.sso.UMQQSsoHandler); keeps
 * the app id it was given.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
    public final String appId;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        this.appId = appId;
    }

    @Override
    public int getRequestCode() {
        return 5658;
    }
}
