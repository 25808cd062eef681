/*
 * Dispatches clicks on the login screen by view id: the login button starts a password login, the
 * forgot-password tip opens recovery, and the three social containers start OAuth for their
 * platform and log an analytics event.
 */
package com.bratezo.superwish.fragment.user;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.ActivityNavigator;
import com.umeng.socialize.bean.SHARE_MEDIA;

class LoginClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through the switch and do nothing.
        switch (v.getId()) {
        case R.id.login_button:
            fragment.login();
            break;

        case R.id.login_forget_password_tip:
            ActivityNavigator.openRecoverPassword(fragment.getHostActivity());
            break;

        case R.id.login_type_weixin_container:
            // WeChat and QQ clicks do nothing unless the fragment has recorded that app as
            // installed.
            if (fragment.weixinInstalled) {
                fragment.verifyOauth(SHARE_MEDIA.WEIXIN);
                SuperwishApplication.getAnalytics().onEvent("WeixinAccount");
            }
            break;

        case R.id.login_type_qq_container:
            if (fragment.qqInstalled) {
                fragment.verifyOauth(SHARE_MEDIA.QQ);
                SuperwishApplication.getAnalytics().onEvent("QQAcoount");
            }
            break;

        case R.id.login_type_weibo_container:
            // Weibo has no installed check, so this branch always starts OAuth.
            fragment.verifyOauth(SHARE_MEDIA.SINA);
            SuperwishApplication.getAnalytics().onEvent("WeiboAccount");
            break;
        }
    }
}
