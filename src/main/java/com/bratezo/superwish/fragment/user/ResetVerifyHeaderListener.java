/*
 * Handles the reset-verify header bar. The left action finishes the host activity. The right
 * action calls submitCode only while the fragment's submitting flag is set; otherwise the tap does
 * nothing.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class ResetVerifyHeaderListener implements HeadBarActionListener {
    final ResetVerifyFragment fragment;
    ResetVerifyHeaderListener(ResetVerifyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAction(HeadBarAction headBarAction) {
        switch (headBarAction)
        {
            case Left:
                fragment.getHostActivity().finish();
                break;
            case Right:
                if (fragment.submitting) {
                    fragment.submitCode();
                }
                break;
        }
    }
}
