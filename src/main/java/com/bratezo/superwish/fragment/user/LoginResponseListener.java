/*
 * Handles the parsed login response: a successful profile goes to the fragment's sign-in handling,
 * a not-registered status shows a dialog offering registration, any other failure shows a
 * one-button dialog, and a null profile shows the generic login failure.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.UserProfile;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class LoginResponseListener implements Response.Listener<UserProfile> {

    final LoginFragment fragment;

    LoginResponseListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void handleLoginProfile(UserProfile currentUserProfile) {

        if (null == fragment || null == fragment.getHostActivity() || fragment.getHostActivity().isFinishing()) {
            return;
        }

        // pendingLogin starts true and is cleared only on success, so every failed or null
        // response leaves it true.
        fragment.pendingLogin = true;
        if (null != currentUserProfile) {
            if (currentUserProfile.isSeccuss()) {
                fragment.pendingLogin = false;
                fragment.handleSignIn(currentUserProfile);
            } else if (ContractBase.STATUS_PHONE_NUMBER_NOT_EXIST == currentUserProfile.status) {
                // Dialogs are shown only while the fragment is attached, since they need its
                // resources.
                if (fragment.isAdded()) {
                    DialogHelper.showCustomDialogTextsWithOptions(fragment.getHostActivity(), fragment.getResources()
                            .getString(R.string.dialog_login_failed_not_reg_tip), "", R.string.ok_text,
                            R.string.login_goto_register, fragment.dialogListener);
                }
            } else {
                if (fragment.isAdded()) {
                    DialogHelper.showCustomDialogOneButton(fragment.getHostActivity(), fragment.getResources()
                            .getString(R.string.dialog_login_failed_tip), "", fragment.getResources().getString(
                            R.string.ok_text), fragment.dialogListener);
                }
            }

            // Recorded for every non-null response, success included, after any dialog is shown
            // but before the user can answer it.
            fragment.lastSignInStatus = currentUserProfile.status;
        } else {
            // A null response leaves lastSignInStatus unchanged.
            fragment.showLoginFailed();
        }
    }

    @Override
    public void onResponse(UserProfile response) {
        // Only delegates, so handleLoginProfile can also be called directly with a profile.
        this.handleLoginProfile(response);
    }

}
