/*
 * Attached to a whole row only in select mode, each click flips that row's checkbox, and the flip
 * then reaches the checkbox's own change listener.
 */
package com.bratezo.superwish.adapter.college;

import android.view.View;

/**
 * 单击列表项也会变化复选框的监听
 */
class CheckToggleListener implements View.OnClickListener {
    final CheckableItemHolder holder;
    final InterestingCollegeListAdapter owner;

    CheckToggleListener(InterestingCollegeListAdapter listAdapter, CheckableItemHolder checkableItemHolder) {
        owner = listAdapter;
        holder = checkableItemHolder;
    }

    @Override
    public void onClick(View view) {
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
