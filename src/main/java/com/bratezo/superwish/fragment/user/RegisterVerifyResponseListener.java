/*
 * Handles the register screen's request for a verification code. It closes the progress dialog and
 * stops if the host activity is missing or finishing. Otherwise it starts the countdown on
 * success, or shows an error.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.util.ToastType;

class RegisterVerifyResponseListener implements Response.Listener<ContractBase> {
    final RegisterFragment fragment;

    RegisterVerifyResponseListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    public void onRegisterResult(ContractBase contractBase) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        if (fragment == null || fragment.getHostActivity() == null || fragment.getHostActivity().isFinishing()) {
            return;
        }
        // A null body shows the fragment's common error instead of a server message.
        if (contractBase == null) {
            fragment.showCommonError();
            return;
        }
        if (contractBase.isSeccuss()) {
            fragment.startCountDown();
        } else {// 注册获取验证码结果处理
            // The phone-already-registered status gets its own snackbar. Any other failure shows
            // the server's error_info.
            if (ContractBase.STATUS_PHONE_NUMBER_REGISTERED == contractBase.status) {
                fragment.showSnackbar(R.string.dialog_registered_already_tip, ToastType.ERROR);
            } else {
                fragment.showErrorMessage(contractBase.error_info);
            }
        }
    }

    @Override
    public void onResponse(ContractBase response) {
        onRegisterResult(response);
    }

}
