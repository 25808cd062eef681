/*
 * Stand-in for the UMeng social SDK's WeChat handler (com.umeng.socialize.weixin.controller.UMWXHandler):
 * request code 10086 for friends, 10085 once setToCircle(true) makes it the moments handler.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    public final String appId;
    private boolean toCircle, refreshTokenAvailable = true;

    public UMWXHandler(Context context, String appId, String appSecret) {
        this.appId = appId;
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void setRefreshTokenAvailable(boolean available) {
        this.refreshTokenAvailable = available;
    }

    public boolean isRefreshTokenAvailable() {
        return refreshTokenAvailable;
    }

    @Override
    public int getRequestCode() {
        return toCircle ? 10085 : 10086;
    }
}
