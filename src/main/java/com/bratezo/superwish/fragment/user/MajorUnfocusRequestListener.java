/*
 * Applies the result of removing interest in a major to the list. On success it removes the major
 * from the adapter. If the list is then empty, it posts a refresh event keyed by the fragment's
 * event key when the model has more data, or shows the no-data error view otherwise. A failure
 * with a nonzero id shows a generic error toast.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.error.ErrorType;

import de.greenrobot.event.EventBus;

class MajorUnfocusRequestListener implements NetRequestUtil.RequestInterestingListener {
    final MajorUnfocusDialogListener parent;
    final Major major;

    MajorUnfocusRequestListener(MajorUnfocusDialogListener parent, Major major) {
        this.parent = parent;
        this.major = major;
    }

    @Override
    public void onStart(int id) {

    }

    @Override
    public void onSuccess(int id) {
        parent.fragment.adapter.removeMajor(major);

        if (parent.fragment.adapter.getCount() == 0) {
            if (parent.fragment.getModel().hasMore()) {
                EventBus.getDefault().post(RefreshDataEvent.build(parent.fragment.getEventKey()));
            } else {
                parent.fragment.showErrorView(ErrorType.NoData);
            }
        }
        // The success toast appears on every success path, including after the refresh event or
        // the no-data view above.
        parent.fragment.showToast(R.string.unfocus_result_success, ToastType.DONE);
    }

    @Override
    public void onFailed(int id) {
        if (id != 0) {
            parent.fragment.showToast(R.string.api_common_failed_tip, ToastType.ERROR);
        }
    }
}
