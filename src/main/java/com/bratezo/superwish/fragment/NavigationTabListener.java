package com.bratezo.superwish.fragment;

/**
 * Receives the chosen tab and whether it differs from the previous one.
 */
public interface NavigationTabListener {
    public void onTabChanged(NavigationTab tab, boolean refresh);
}
