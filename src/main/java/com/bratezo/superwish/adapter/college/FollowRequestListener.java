/*
 * Receives the result of one follow request and keeps the adapter's pendingIds in step with it.
 * onStart marks the college as pending. onSuccess flips the followed flag, refreshes the list,
 * shows a toast and posts a change event. onFailed clears the pending mark and, for a non-zero
 * error code, shows an error toast.
 */
package com.bratezo.superwish.adapter.college;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.college.CollegeListActivity;
import com.bratezo.superwish.bean.CollegeChangeFollowedEvent;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.util.ToastType;

import de.greenrobot.event.EventBus;

class FollowRequestListener implements NetRequestUtil.RequestInterestingListener{
    final FollowClickListener click;
    FollowRequestListener(FollowClickListener click){
        this.click=click;
    }

    @Override
    public void onFailed(int errorCode) {
        if (click.adapter.pendingIds.contains(click.college.college_id)) {
            // Integer.valueOf makes this call remove(Object). With a plain int it would call
            // remove(int) and treat the id as a list index.
            click.adapter.pendingIds.remove(Integer.valueOf(click.college.college_id));
        }

        // An error code of 0 clears the pending state without showing a toast.
        if(0!=errorCode){
            ((CollegeListActivity) click.adapter.context).showToastWithType(R.string.api_common_failed_tip, ToastType.ERROR);
        }
    }

    @Override
    public void onStart(int showLoadingAnimationViewId) {
        // Marking the id here is what lets FollowClickListener ignore further taps until the
        // request ends.
        click.adapter.pendingIds.add(click.college.college_id);
    }

    @Override
    public void onSuccess(int showLoadingAnimationViewId) {
        // Flipped locally because the request asked for the opposite of the old flag.
        click.college.followed=!click.college.followed;
        if (click.adapter.pendingIds.contains(click.college.college_id)) {
            click.adapter.pendingIds.remove(Integer.valueOf(click.college.college_id));
        }
        click.adapter.notifyDataSetChanged();
        ((CollegeListActivity) click.adapter.context).showToastWithType(click.college.followed?R.string.focus_result_success:R.string.unfocus_result_success, ToastType.DONE);

        // Posts the new state through EventBus so subscribers can update their own copies of this
        // college.
        EventBus.getDefault().post(CollegeChangeFollowedEvent.build(click.college, click.college.followed));
    }
}
