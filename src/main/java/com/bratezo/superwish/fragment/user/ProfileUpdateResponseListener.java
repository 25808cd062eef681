/*
 * Handles the reply to a request from LoginFragment. Success calls finishLogin and then posts
 * SignInEvent, while a failed or null response only dismisses the progress indicator.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.model.contact.ContractBase;

import de.greenrobot.event.EventBus;

class ProfileUpdateResponseListener implements Response.Listener<ContractBase> {
    final LoginFragment loginFragment;

    ProfileUpdateResponseListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onResponse(ContractBase response) {
        handleLoginResult(response);
    }

    public void handleLoginResult(ContractBase response) {
        // Nothing runs once the host activity is gone or finishing, so a late reply does not touch
        // a closed screen.
        if (null == loginFragment || null == loginFragment.getHostActivity() || loginFragment.getHostActivity().isFinishing()) {
            return;
        }
        if (null != response && response.isSeccuss()) {
            loginFragment.finishLogin();
            EventBus.getDefault().post(new SignInEvent());
        } else {
            loginFragment.dismissProgress();
        }
    }
}
