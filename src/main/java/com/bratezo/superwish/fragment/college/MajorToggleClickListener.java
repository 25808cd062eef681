/*
 * Collapses or expands one of CollegeIntroFragment's major lists on each title tap. It flips that
 * list's flag, sets the list's visibility from the flag, then calls updateMajorTitles. That call
 * must come after the flip so the arrow and divider match the new state.
 */
package com.bratezo.superwish.fragment.college;

import android.view.View;

import com.bratezo.superwish.R;

class MajorToggleClickListener implements View.OnClickListener {
	final CollegeIntroFragment fragment;

	MajorToggleClickListener(CollegeIntroFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.special_major_title:
			fragment.specialMajorExpanded = !fragment.specialMajorExpanded;
			fragment.specialMajorListView.setVisibility(fragment.specialMajorExpanded ? View.VISIBLE : View.GONE);
			fragment.updateMajorTitles();
			break;
		case R.id.important_major_title:
			fragment.importantMajorExpanded = !fragment.importantMajorExpanded;
			fragment.importantMajorListView.setVisibility(fragment.importantMajorExpanded ? View.VISIBLE : View.GONE);
			fragment.updateMajorTitles();
			break;
		}
	}
}
