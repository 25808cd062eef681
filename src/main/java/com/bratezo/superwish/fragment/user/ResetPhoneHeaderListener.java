/*
 * Handles the reset-phone header bar. The left action finishes the host activity. The right action
 * takes the phone field's text and asks the user to confirm it in a two-button dialog, and
 * ResetPhoneConfirmListener sends the code on Ok.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class ResetPhoneHeaderListener implements HeadBarActionListener {
    final ResetPhoneFragment fragment;
    ResetPhoneHeaderListener(ResetPhoneFragment fragment) {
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
                fragment.phoneNumber = fragment.phoneInput.getEditableText().toString();
                // The confirm message is a format string filled with the number just read, so the
                // user confirms exactly what is in the field; any non-Ok result does nothing.
                DialogHelper.showCustomDialogTwoButtons(fragment.getHostActivity(), fragment.getResources().getString(R.string.dialog_confirm_phone_title), String.format(fragment.getResources().getString(R.string.dialog_confirm_phone_msg), fragment.phoneNumber), fragment.getResources().getString(R.string.ok_text_1), fragment.getResources().getString(R.string.cancel_text),
                        new ResetPhoneConfirmListener(this));
                break;
        }
    }
}
