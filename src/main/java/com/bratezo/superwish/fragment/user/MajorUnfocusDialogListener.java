/*
 * Handles the button chosen in the dialog for dropping interest in a major. It checks
 * connectivity, looks up the major at the stored list position, and sends an interest request.
 * MajorUnfocusRequestListener handles the result.
 */
package com.bratezo.superwish.fragment.user;

import android.content.DialogInterface;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;

class MajorUnfocusDialogListener implements DialogInterface.OnClickListener {
    final MyInterestingMajorFragment fragment;
    final int position;
    final View view;

    MajorUnfocusDialogListener(MyInterestingMajorFragment fragment, int position, View view) {
        this.fragment = fragment;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Connectivity is checked before which is inspected, so with no connection any dialog
        // button shows the no-internet toast.
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            fragment.showToast(R.string.no_internet_available, ToastType.ERROR);
            return;
        }
        //确定取消关注
        if (which == 0) {
            // Reached only when which is 0. The item is read from the list adapter at the position
            // saved when the dialog opened, so the list must not have shifted since then.
            final Major major = (Major) fragment.listView.getAdapter().getItem(position);
            // A null item sends no request.
            if (major != null) {
                NetRequestUtil.requestMajorInteresting(major.major_id, false,
                        new MajorUnfocusRequestListener(this, major), fragment.getHostActivity(), view);
            }
        }
    }
}
