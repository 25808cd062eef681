/*
 * Handles the callbacks of a follow or unfollow request for the major shown on the detail screen.
 * onStart sets the activity's requesting flag, and onFailed or onSuccess clears it, so the
 * activity can tell whether a request is in flight. A success flips the stored followed state,
 * swaps the icon, posts the change on the EventBus and shows a centered tip.
 */
package com.bratezo.superwish.activity.major;

import android.view.Gravity;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.MajorChangeFollowedEvent;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

import de.greenrobot.event.EventBus;

class MajorFollowListener implements NetRequestUtil.RequestInterestingListener {

    final MajorDetailActivity activity;

    MajorFollowListener(MajorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int updated) {
        activity.requesting = false;
        // A zero updated value suppresses the error toast; any other value shows it.
        if (updated != 0) {
            activity.showToastWithType(R.string.api_common_failed_tip, ToastType.ERROR);
        }
    }

    @Override
    public void onStart(int updated) {
        activity.requesting = true;
    }

    @Override
    public void onSuccess(int updated) {
        // The local flag is inverted rather than read back, so it must match the server state
        // before the call; the icon, the event and the tip below all read this new value.
        activity.majorData.followed = !activity.majorData.followed;
        activity.followImage.setImageResource(activity.majorData.followed ? R.drawable.ic_guanzhu_ed : R.drawable.ic_guanzhu_normal);
        activity.requesting = false;

        // Only the id and name are filled in, so event subscribers receive a minimal Major rather
        // than the full detail data.
        Major m = new Major();
        m.major_id = activity.majorId;
        m.major_name = activity.majorData.major_name;
        EventBus.getDefault().post(MajorChangeFollowedEvent.build(m, activity.majorData.followed));

        ToastHelper.getInstance().showFollowTip(activity, activity.getResources().getString(activity.majorData.followed ?
                R.string.focus_result_success : R.string.unfocus_result_success), Gravity.CENTER);
    }
}
