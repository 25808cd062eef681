/*
 * Maps BindPhoneVerifyFragment's head bar actions: Left and Back both finish the host activity,
 * Right calls verifyCode, and other actions do nothing.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class VerifyTitleBarListener implements HeadBarActionListener {

    final BindPhoneVerifyFragment fragment;

    VerifyTitleBarListener(final BindPhoneVerifyFragment fragment) {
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
                // Right is ignored while the fragment's verifying flag is false, so a tap at that
                // time sends nothing.
                if(fragment.verifying) {
                    fragment.verifyCode();
                }
                break;
            default:
                break;
        }
    }
}
