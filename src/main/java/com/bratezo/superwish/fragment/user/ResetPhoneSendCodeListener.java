/*
 * Processes the server reply to the reset-phone send-code request, closing the loading dialog
 * first if it is showing. A null reply then goes to onResetFailure, and a status that
 * SessionExpiryHelper handles ends the method. Success starts the resend countdown, and other
 * statuses pick a snackbar message.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.util.ToastType;

class ResetPhoneSendCodeListener implements Response.Listener {
    final ResetPhoneFragment fragment;
    ResetPhoneSendCodeListener(ResetPhoneFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object response) {
        handleResponse((ContractBase) response);
    }

    public void handleResponse(ContractBase response) {
        // The dialog is dismissed before any branch so it does not stay up whatever the outcome.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
            fragment.loadingDialog.dismiss();
        if (response != null) {
            if (!SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), response.status, response.error_info)) {
                if( response.isSeccuss()){
                    // The countdown begins only once the server accepts the request.
                    fragment.startCountDown();
                }
                else {
                    // Two statuses map to local string resources; any other failure shows the
                    // server's error_info as given.
                    if (ContractBase.STATUS_PHONE_NUMBER_NOT_EXIST == response.status) {
                        fragment.showSnackbar(R.string.dialog_login_failed_not_reg_tip, ToastType.ERROR);
                    } else if (ContractBase.STATUS_PARAM_VALUE_ERROR == response.status) {
                        fragment.showSnackbar(R.string.bind_phone_matcher_error_tip, ToastType.ERROR);
                    }else
                        fragment.showSnackbar(response.error_info, ToastType.ERROR);
                }
            }
        }else {
            fragment.onResetFailure();
        }
    }
}
