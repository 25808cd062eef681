/*
 * Handles head bar taps on the registration verify screen. Left and Cancel both log an
 * AbandonVcode analytics event and then close the host activity. Every other action is ignored.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class RegisterVerifyHeaderListener implements HeadBarActionListener {

    final RegisterVerifyFragment fragment;

    RegisterVerifyHeaderListener(RegisterVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
            // Left falls through to Cancel, so both share the logging and the finish call.
            case Left:
            case Cancel:
                // 返回
                SuperwishApplication.getAnalytics().onEvent("AbandonVcode");
                fragment.getHostActivity().finish();
                break;
            default:
                break;
        }
    }
}
