/*
 * Pager adapter for CollegeCompareActivity. Its page count and getFragment lookup read the
 * activity's fragments field at call time, not the list passed to the superclass constructor. A
 * position at or beyond that list's size throws from List.get.
 */
package com.bratezo.superwish.activity.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bratezo.superwish.adapter.CommonFragmentPagerAdapter;

import java.util.List;

class CollegeComparePagerAdapter extends CommonFragmentPagerAdapter{

	final CollegeCompareActivity activity;

	public CollegeComparePagerAdapter(CollegeCompareActivity activity, FragmentManager paramFragmentManager, List<Fragment> fragmentList) {
		super(paramFragmentManager, fragmentList);
		this.activity = activity;
	}

	public Fragment getFragment(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

}
