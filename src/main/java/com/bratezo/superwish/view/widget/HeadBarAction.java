/*
 * Actions a head bar can report; the click listeners map button types to these values.
 */
package com.bratezo.superwish.view.widget;

public enum HeadBarAction {
    Menu,
    Back,
    Search,
    Setting,
    Share,
    Left,
    Right,
    Cancel,
    More
}
