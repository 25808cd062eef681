/*
 * Stand-in for the UMeng social SDK's Sina Weibo sign-on handler (com.umeng.socialize.sso.SinaSsoHandler).
 */
package com.umeng.socialize.sso;

import android.content.Context;

public class SinaSsoHandler extends UMSsoHandler {
    public SinaSsoHandler() {
    }

    public SinaSsoHandler(Context context) {
    }

    @Override
    public int getRequestCode() {
        return 5668;
    }
}
