/*
 * Routes head-bar actions on the school editing screen. Left, Back and Cancel clear the pending
 * school in GlobalData and then finish the host activity. Right calls the fragment's submit, and
 * any other action is ignored.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class ModifySchoolActionListener implements HeadBarActionListener {
    final ModifySchoolFragment fragment;

    ModifySchoolActionListener(ModifySchoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
            case Left:
            case Back:
            case Cancel:
                GlobalData.getInstance().setModifySchool(null);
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
