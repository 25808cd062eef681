/*
 * Maps head-bar actions on the login screen: Right opens registration, Back and Left close the
 * host activity, and other actions are ignored.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class LoginHeadBarListener implements HeadBarActionListener {

    final LoginFragment fragment;

    LoginHeadBarListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
        case Right:
            ActivityNavigator.openRegister(fragment.getHostActivity());
            break;
        // Back and Left share one branch, so the system back and the left button both end the host
        // activity.
        case Back:
        case Left:
            fragment.needsHeadbar();
            fragment.getHostActivity().finish();
            break;
        default:
            break;
        }
    }

}
