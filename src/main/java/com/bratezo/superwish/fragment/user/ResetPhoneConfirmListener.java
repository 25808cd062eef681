/*
 * Handles the result of the reset-phone confirmation dialog opened by ResetPhoneHeaderListener and
 * reaches the fragment through that listener. Only Ok triggers sendVerifyCode; any other result is
 * ignored.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class ResetPhoneConfirmListener implements DialogResultListener {
    final ResetPhoneHeaderListener parent;
    ResetPhoneConfirmListener(ResetPhoneHeaderListener headerListener) {
        this.parent = headerListener;
    }
    @Override
    public void onResult(DialogResult dialogResult) {
        switch (dialogResult)
        {
            case Ok:
                parent.fragment.sendVerifyCode();
                break;
        }
    }
}
