/*
 * Handles the result of the login-failure dialogs: on Cancel it sends the user to registration
 * when the last sign-in failed because the phone number is not registered, and to password
 * recovery for any other status.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;
import com.bratezo.superwish.model.contact.ContractBase;

class LoginDialogListener implements DialogResultListener {

    final LoginFragment fragment;

    LoginDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DialogResult result) {
        switch (result) {
        case Cancel:
            // lastSignInStatus is read here, so it must already hold the status of the failed
            // sign-in when the user answers the dialog.
            switch (fragment.lastSignInStatus) {
            case ContractBase.STATUS_PHONE_NUMBER_NOT_EXIST:
                ActivityNavigator.openRegister(fragment.getHostActivity());
                break;
            default:
                ActivityNavigator.openRecoverPassword(fragment.getHostActivity());
                break;
            }
            break;
        // Any other result closes the dialog with no navigation.
        default:
            break;
        }
    }

}
