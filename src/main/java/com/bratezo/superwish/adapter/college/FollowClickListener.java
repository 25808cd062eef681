/*
 * Handles a tap on a college row's follow toggle. It checks network access, then ignores the tap
 * if a request for that college is already pending. Otherwise it asks the server to switch the
 * college's followed state, and FollowRequestListener handles the reply.
 */
package com.bratezo.superwish.adapter.college;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.college.CollegeListActivity;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;

class FollowClickListener implements View.OnClickListener{
    final College college;
    final CollegeListAdapter adapter;

    FollowClickListener(CollegeListAdapter adapter,College college){
        this.adapter=adapter;
        this.college=college;
    }

    @Override
    public void onClick(View v) {
        // Without network, an error toast is shown through the adapter's context, which must be a
        // CollegeListActivity for this cast to succeed.
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            ((CollegeListActivity) adapter.context).showToastWithType(R.string.no_internet_available, ToastType.ERROR);
            return;
        }

        // ignore taps while a request for this college is still running
        if (adapter.pendingIds.contains(college.college_id)) return;

        // Requests the opposite of the current flag. followed itself changes only in
        // FollowRequestListener.onSuccess, so a failed request leaves the row as it was.
        NetRequestUtil.requestCollegeInteresting(college.college_id, !college.followed, new FollowRequestListener(this),adapter.context, v);
    }
}
