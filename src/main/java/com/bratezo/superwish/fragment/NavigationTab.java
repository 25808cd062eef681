package com.bratezo.superwish.fragment;

/**
 * Tabs the bottom navigation can report, with Comment as the starting tab.
 */
public enum NavigationTab {
    Comment,
    MyIflat,
    LookData,
    RelativeInfo,
}
