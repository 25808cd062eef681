/*
 * Routes taps from LookCollegeFragment's entry views by view id. Each case opens another screen:
 * search, the school, major or batch query, the rank list, or the college relative-info page. Ids
 * not listed are ignored.
 */
package com.bratezo.superwish.fragment.college;

import android.content.Intent;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.college.SearchActivity;
import com.bratezo.superwish.view.ActivityNavigator;

class LookCollegeClickListener implements View.OnClickListener {
	final LookCollegeFragment fragment;

	LookCollegeClickListener(LookCollegeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fragment_lookcollege_search:{
				Intent intent = new Intent(fragment.getHostActivity(), SearchActivity.class);
				// This value matches LookCollegeFragment.REQUEST_LOOK_COLLEGE.
				intent.putExtra("skipMark", 1003);//1003 为看大学的跳转页面处理
				fragment.startActivity(intent);
			}
				break;
			// The only entry that also records an analytics event, which it logs after navigation
			// starts. It passes getActivity() where the other cases use getHostActivity().
			case R.id.fragment_cafe_container: {
				ActivityNavigator.openCollegeRelativeInfo(fragment.getActivity());
				SuperwishApplication.getAnalytics().onEvent("AskAnswerEntrance");
			}
				break;
			case R.id.fragment_college_lookcollege_queryschool_container: {
				ActivityNavigator.openSchoolSearch(fragment.getHostActivity());
			}
				break;
			case R.id.fragment_college_lookcollege_querymajor_container: {
				ActivityNavigator.openMajorSearch(fragment.getHostActivity());
			}
				break;
			case R.id.fragment_college_lookcollege_querybatch_container: {
				ActivityNavigator.openBatchQuery(fragment.getHostActivity());
			}
				break;
			case R.id.fragment_college_lookcollege_ranklist_container: {
				ActivityNavigator.openRankList(fragment.getHostActivity());
			}
				break;
			default:
				break;
		}
	}
}
