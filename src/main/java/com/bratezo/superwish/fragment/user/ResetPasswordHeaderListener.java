/*
 * Handles head bar taps on the reset password screen. Left and Back close the host activity.
 * Right, only while the fragment's submitting flag is set, copies the typed password, restores the
 * default tip, and calls submitPassword.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class ResetPasswordHeaderListener implements HeadBarActionListener {
    final ResetPasswordFragment fragment;

    ResetPasswordHeaderListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
            case Left:
            case Back:
                fragment.getHostActivity().finish();
                break;
            case Right:
                if (fragment.submitting) {
                    // The password is read at tap time, so edits made after the tap are not sent
                    // until the next one.
                    fragment.password = fragment.passwordInput.getText().toString();
                    fragment.tipText.setText(R.string.account_password_des);
                    fragment.tipText.setTextColor(Color.parseColor("#787878"));
                    fragment.submitPassword();
                }
                break;
            default:
                break;
        }
    }
}
