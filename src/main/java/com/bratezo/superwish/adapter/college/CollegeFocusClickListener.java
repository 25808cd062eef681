/*
 * Handles the unfollow button of one college row. With no network it shows an error toast through
 * the hosting MyFocusActivity. Otherwise it starts the request, unless this college's id is
 * already in the adapter's focusedIds.
 */
package com.bratezo.superwish.adapter.college;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.user.MyFocusActivity;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;

/**
 * 收藏大学列表中 操作按钮的点击监听
 */
class CollegeFocusClickListener implements View.OnClickListener {
    final InterestingCollegeListAdapter owner;
    final College college;

    CollegeFocusClickListener(InterestingCollegeListAdapter listAdapter, College college) {
        owner = listAdapter;
        this.college = college;
    }

    @Override
    public void onClick(final View view) {
        if(!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            ((MyFocusActivity) owner.context).showToastWithType(R.string.no_internet_available, ToastType.ERROR);
        } else if(!owner.focusedIds.contains(college.college_id)) {
            // InterestingRequestListener adds the id to focusedIds as soon as the request starts,
            // so the check above ignores repeated taps until a successful reply removes the
            // college.
            NetRequestUtil.requestCollegeInteresting(college.college_id, false, new InterestingRequestListener(this), owner.context, view);
        }
    }
}
