/*
 * Receives the follow and unfollow request callbacks for college detail. onStart raises the
 * activity's requesting flag, and both outcomes lower it. A success flips the local followed
 * state, which then drives the label, the icons, an EventBus event and a centered toast. A failure
 * shows an error toast unless the flag code is zero.
 */
package com.bratezo.superwish.activity.college;

import android.view.Gravity;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.CollegeChangeFollowedEvent;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

import de.greenrobot.event.EventBus;

class CollegeFollowListener implements NetRequestUtil.RequestInterestingListener {

    final CollegeDetailActivity activity;
    
    CollegeFollowListener(CollegeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailed(int apiFlag) {
        activity.requesting = false;
        // An apiFlag of zero skips the error toast, but the requesting flag is still reset.
        if(apiFlag != 0){
            activity.showToastWithType(R.string.api_common_failed_tip, ToastType.ERROR);
        }
        
    }

    @Override
    public void onStart(int apiFlag) {
        activity.requesting = true;
    }

    @Override
    public void onSuccess(int apiFlag) {
        // The new state comes from flipping the old one, not from the response, so each success
        // must match exactly one toggle request.
        activity.collegeDetail.followed = !activity.collegeDetail.followed;
        activity.followText.setText(activity.collegeDetail.followed ? "取消" : "关注");
        activity.followText.setCompoundDrawablesWithIntrinsicBounds(0,
                activity.collegeDetail.followed ? R.drawable.follow_btn_pressed : R.drawable.follow_btn_normal,
                0, 0);
        activity.focusButton.setImageResource(activity.collegeDetail.followed ? R.drawable.ic_guanzhu_b_ed : R.drawable.ic_guanzhu_b_normal);
        activity.followIcon.setImageResource(activity.collegeDetail.followed ? R.drawable.ic_guanzhu_ed : R.drawable.ic_guanzhu_normal);
        activity.requesting = false;
        // When no College object is set, a bare one carrying only the id is built, so the event
        // always has a college to report.
        if(activity.college == null){
            activity.college = new College();
            activity.college.college_id = activity.collegeId;
        }
        // The event is posted after the views are updated and carries the new followed value.
        EventBus.getDefault().post(CollegeChangeFollowedEvent.build(activity.college, activity.collegeDetail.followed));
        ToastHelper.getInstance().showFollowTip(activity, activity.getResources().getString(
                activity.collegeDetail.followed ? R.string.focus_result_success : R.string.unfocus_result_success), Gravity.CENTER);
    }
}
