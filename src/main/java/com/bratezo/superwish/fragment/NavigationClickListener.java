/*
 * Handles clicks on the bottom navigation items. It moves the highlight to the clicked item, then
 * maps the view id to a NavigationTab and asks the owning NavigationFragment to select it.
 */
package com.bratezo.superwish.fragment;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.NavigationItemView;

class NavigationClickListener implements View.OnClickListener {
    final NavigationFragment owner;

    NavigationClickListener(NavigationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks entirely while no tab listener is set, so the highlight does not change
        // either.
        if (owner.navigationListener == null) {
            return;
        }
        // Clears every item before selecting the clicked one, so only one item is highlighted at a
        // time.
        if (view instanceof NavigationItemView) {
            owner.clearSelection();
            ((NavigationItemView) view).setSelected(true);
        }
        // Any id not listed here changes only the highlight and reports no tab.
        switch (view.getId()) {
            case R.id.navigation_main:
                owner.selectTab(NavigationTab.Comment);
                break;
            case R.id.navigation_look_data:
                owner.selectTab(NavigationTab.LookData);
                break;
            case R.id.navigation_relative_info:
                owner.selectTab(NavigationTab.RelativeInfo);
                break;
            case R.id.navigation_personal:
                owner.selectTab(NavigationTab.MyIflat);
                break;
        }
    }
}
