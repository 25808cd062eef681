/*
 * Receives the result of the phone confirmation dialog opened by BindPhoneHeaderListener and
 * reaches the fragment through that listener. Only Ok asks it to send the verification code; any
 * other result does nothing.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class BindPhoneConfirmListener implements DialogResultListener {
    final BindPhoneHeaderListener parent;
    BindPhoneConfirmListener(BindPhoneHeaderListener headerListener) {
        this.parent = headerListener;
    }

    @Override
    public void onResult(DialogResult dialogResult) {
        switch (dialogResult)
        {
            case Ok:
                parent.fragment.requestSendCode();
                break;
        }
    }
}
