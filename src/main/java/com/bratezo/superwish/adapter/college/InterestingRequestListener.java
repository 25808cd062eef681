/*
 * Receives the callbacks of one unfollow request started by CollegeFocusClickListener and reaches
 * the adapter through owner.owner. Start marks the college in focusedIds. Success removes the row,
 * posts a CollegeChangeFollowedEvent carrying false on the default EventBus, and shows a done
 * toast. Failure shows an error toast.
 */
package com.bratezo.superwish.adapter.college;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.user.MyFocusActivity;
import com.bratezo.superwish.bean.CollegeChangeFollowedEvent;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.util.ToastType;

import de.greenrobot.event.EventBus;

class InterestingRequestListener implements NetRequestUtil.RequestInterestingListener {
    final CollegeFocusClickListener owner;

    InterestingRequestListener(CollegeFocusClickListener listener) {
        owner = listener;
    }

    @Override
    public void onStart(int requestStartTime) {
        owner.owner.focusedIds.add(owner.college.college_id);
    }

    @Override
    public void onSuccess(int requestStartTime) {
        owner.owner.removeCollege(owner.college);

        EventBus.getDefault().post(CollegeChangeFollowedEvent.build(owner.college, false));

        ((MyFocusActivity) owner.owner.context).showToastWithType(R.string.unfocus_result_success, ToastType.DONE);
    }

    @Override
    public void onFailed(int requestStartTime) {
        // A failure reported with requestStartTime 0 shows no toast.
        if(requestStartTime != 0)  {
            ((MyFocusActivity) owner.owner.context).showToastWithType(R.string.api_common_failed_tip, ToastType.ERROR);
        }
    }
}
