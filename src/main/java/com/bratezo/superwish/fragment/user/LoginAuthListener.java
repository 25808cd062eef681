/*
 * Handles the outcome of third-party authorization started from LoginFragment. On success it
 * stores the platform's user identifier in the fragment's sessionId and calls fetchPlatformInfo
 * for the same platform. A result without an identifier, an error or a cancel dismisses the shared
 * progress dialog. The first two also show an error toast.
 */
package com.bratezo.superwish.fragment.user;

import android.os.Bundle;

import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.InfoDialogManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class LoginAuthListener implements UMAuthListener {
    final LoginFragment loginFragment;

    LoginAuthListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // openid is checked before uid, so a bundle holding both keys uses openid. A null bundle
        // falls to the failure branch.
        if (value != null && value.containsKey("openid")) {
            loginFragment.sessionId = value.getString("openid");
            loginFragment.fetchPlatformInfo(platform);
        } else if (value != null && value.containsKey("uid")) {
            loginFragment.sessionId = value.getString("uid");
            loginFragment.fetchPlatformInfo(platform);
        } else {
            InfoDialogManager.getInstance(loginFragment.getHostActivity()).dismissDialog();
            AppLog.logDebug(LoginFragment.TAG, "发生错误：" + loginFragment.lastSignInStatus);
            // Here the toast is shown only while the fragment is still added, whereas onError
            // shows it without that check.
            if (loginFragment.isAdded()) {
                loginFragment.showToast("授权失败...", ToastType.ERROR);
            }
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        InfoDialogManager.getInstance(loginFragment.getHostActivity()).dismissDialog();
        loginFragment.showToast("授权失败...", ToastType.ERROR);
        // The stack trace is printed only when debug logging is enabled.
        if (AppLog.debugEnabled) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        InfoDialogManager.getInstance(loginFragment.getHostActivity()).dismissDialog();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

}
