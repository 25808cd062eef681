/*
 * Handles the ContractBase reply to BindPhoneFragment's request. After the loading dialog closes
 * and SessionExpiryHelper has checked the status, success starts the fragment's countdown. Three
 * known failure codes each show their own string resource, other failures show the server's
 * error_info, and a null reply calls onBindFailed.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response.Listener;
import com.bratezo.superwish.R;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.util.ToastType;

class BindPhoneSuccessListener implements Listener {

    final BindPhoneFragment fragment;

    BindPhoneSuccessListener(final BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleBindPhoneResult((ContractBase)response);
    }

    public void handleBindPhoneResult(ContractBase result) {
        // Closing the dialog comes before every branch, including the session-expiry return, so no
        // path leaves it on screen.
        if(fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        if (result != null) {
            if(result != null && SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), result.status, result.error_info)) {
                return;
            }
            if (result.isSeccuss()) {
                fragment.startCountDown();
            } else if (ContractBase.STATUS_PHONE_NUMBER_NOT_EXIST == result.status) {
                fragment.showSnackbar(R.string.dialog_login_failed_not_reg_tip, ToastType.ERROR);
            } else if (ContractBase.STATUS_PARAM_VALUE_ERROR == result.status) {
                fragment.showSnackbar(R.string.bind_phone_matcher_error_tip, ToastType.ERROR);
            } else if (ContractBase.STATUS_PHONE_NUMBER_REGISTERED == result.status) {
                fragment.showSnackbar(R.string.dialog_registered_already_tip,ToastType.ERROR);
            } else {
                fragment.showSnackbar(result.error_info, ToastType.ERROR);
            }
        } else {
            fragment.onBindFailed();
        }
    }
}
