/*
 * Keeps the adapter's shared selectedIds list in step with one row's checkbox. Checking adds the
 * college id once, unchecking removes it, and any registered selection listener is then told the
 * new state.
 */
package com.bratezo.superwish.adapter.college;

import android.widget.CompoundButton;

import com.bratezo.superwish.model.contact.College;

class CollegeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final College college;
    final InterestingCollegeListAdapter owner;

    CollegeCheckListener(InterestingCollegeListAdapter listAdapter, College college) {
        owner = listAdapter;
        this.college = college;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            if (!owner.selectedIds.contains(college.college_id)) {
                owner.selectedIds.add(college.college_id);
            }
        } else {
            // Integer.valueOf makes List.remove drop the matching value rather than the element at
            // that index.
            owner.selectedIds.remove(Integer.valueOf(college.college_id));
        }
        if (owner.selectionListener != null) {
            owner.selectionListener.onCheckChanged(b);
        }
    }
}
