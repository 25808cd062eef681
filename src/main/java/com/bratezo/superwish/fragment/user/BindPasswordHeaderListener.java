/*
 * Handles head bar taps on the password binding screen. The left action closes the host activity.
 * The right action submits the typed password, but only while the fragment's hasPassword flag is
 * set.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class BindPasswordHeaderListener implements HeadBarActionListener {

    final BindPasswordFragment fragment;

    BindPasswordHeaderListener(BindPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
            case Left:
                // 返回
                fragment.getHostActivity().finish();
                break;
            case Right:
                // 提交密码
                if (fragment.hasPassword) {
                    // The password is read from the input at tap time into fragment.password. The
                    // tip is reset to the account password description before submitPassword runs.
                    fragment.password = fragment.passwordInput.getText().toString();
                    fragment.tipView.setText(R.string.account_password_des);
                    fragment.tipView.setTextColor(Color.parseColor("#787878"));
                    fragment.submitPassword();
                }
                break;
        }
    }
}
