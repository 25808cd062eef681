/*
 * Forwards navigation tab changes to MainActivity.onNavigationItemSelected; the selected flag is
 * not passed on, so selection and deselection reports both trigger the same call.
 */
package com.bratezo.superwish.activity.main;

import com.bratezo.superwish.fragment.NavigationTab;
import com.bratezo.superwish.fragment.NavigationTabListener;

class FragmentSelectListener implements NavigationTabListener {
    final MainActivity activity;

    FragmentSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(NavigationTab tab, boolean selected) {
        activity.onNavigationItemSelected(tab);
    }
}
