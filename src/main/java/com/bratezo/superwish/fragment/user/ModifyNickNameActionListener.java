/*
 * Routes head-bar actions on the nickname editing screen. Left, Back and Cancel clear the pending
 * nickname in GlobalData and finish the host activity. Right calls the fragment's submit, and
 * other actions do nothing.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class ModifyNickNameActionListener implements HeadBarActionListener {
    final ModifyNickNameFragment fragment;

    ModifyNickNameActionListener(ModifyNickNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
            case Left:
            case Back:
            case Cancel:
                // The pending value is cleared before closing, so a discarded edit is not left
                // behind in GlobalData.
                GlobalData.getInstance().setModifyNikeName(null);
                fragment.getHostActivity().finish();
                break;
            case Right:
                fragment.submit();
                break;
            default:
                break;
        }
    }
}
