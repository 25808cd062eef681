package com.bratezo.superwish.view.major;

/**
 * Pages of the major detail screen, in tab order.
 */
public enum MajorTab {
    Info,
    Course,
    Ranking
}
