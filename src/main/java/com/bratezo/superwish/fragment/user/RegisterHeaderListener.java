/*
 * Handles the register screen's head bar. Only the Left action does anything: it closes the host
 * activity. Every other action, including Back, falls to the empty default.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class RegisterHeaderListener implements HeadBarActionListener {

    final RegisterFragment fragment;

    RegisterHeaderListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
            case Left:
                //关闭注册页面
                fragment.getHostActivity().finish();
                break;

            default:
                break;
        }
    }
}
