/*
 * Stand-in for the UMeng social SDK's single-sign-on handler (com.umeng.socialize.sso.UMSsoHandler).
 * The stand-in UMSocialService answers sign-in itself, so there is no client app to hand over to:
 * isClientInstalled() is always true and authorizeCallBack has nothing to finish. addToSocialSDK
 * registers the handler in the shared SocializeConfig under its request code.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
    private String title, targetUrl;

    /** The code the real SDK uses for this platform's activity result (e.g. QQ 5658). */
    public abstract int getRequestCode();

    public boolean isClientInstalled() {
        return true;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
