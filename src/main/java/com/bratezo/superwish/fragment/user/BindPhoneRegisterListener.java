/*
 * Turns a ContractBase reply into BindPhoneFragment updates. The loading dialog is closed first,
 * and SessionExpiryHelper gets the first look at the status. Success calls onBindSuccess, two
 * known failure codes show fixed string resources, other failures show the server's error_info,
 * and a null reply calls onBindFailed.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response.Listener;
import com.bratezo.superwish.R;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.util.ToastType;

class BindPhoneRegisterListener implements Listener {

    final BindPhoneFragment fragment;

    BindPhoneRegisterListener(final BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // Listener is used raw, so the reply arrives as Object; anything that is not a
        // ContractBase throws ClassCastException here.
        handleRegisterResult((ContractBase)response);
    }

    public void handleRegisterResult(ContractBase result) {
        if(fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        if (result != null) {
            // A true return means the helper has already acted on the status, so the method stops
            // without a snackbar.
            if(result != null && SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), result.status, result.error_info)) {
                return;
            }
            if (result.isSeccuss()) {
                fragment.onBindSuccess();
            } else if (ContractBase.STATUS_PHONE_NUMBER_NOT_EXIST == result.status) {
                fragment.showSnackbar(R.string.dialog_login_failed_not_reg_tip, ToastType.ERROR);
            } else if (ContractBase.STATUS_PARAM_VALUE_ERROR == result.status) {
                fragment.showSnackbar(R.string.bind_phone_matcher_error_tip, ToastType.ERROR);
            } else {
                fragment.showSnackbar(result.error_info, ToastType.ERROR);
            }
        } else {
            fragment.onBindFailed();
        }
    }
}
