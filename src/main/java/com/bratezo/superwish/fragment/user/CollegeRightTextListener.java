/*
 * Recolors the head bar's right text whenever the college adapter reports a check change. In
 * select mode it uses the selector colors when at least one college is selected, and the disabled
 * color when none is.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.college.CheckChangeListener;

class CollegeRightTextListener implements CheckChangeListener {

    final MyInterestingCollegeFragment fragment;

    CollegeRightTextListener(MyInterestingCollegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckChanged(boolean isEditing) {
        // Before the adapter exists, or outside select mode, the color is left as it is. The
        // isEditing argument is never read.
        if (fragment.collegeAdapter != null && fragment.collegeAdapter.isSelectMode()) {
            boolean checked = fragment.collegeAdapter.getSelectedIds().length > 0;
            if (checked) {
                fragment.headBar.getRightTextView()
                        .setTextColor(fragment.getResources().getColorStateList(R.color.header_bar_text_color_selector));
            } else {
                fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColor(R.color.header_disenable_color));
            }
        }
    }


}
