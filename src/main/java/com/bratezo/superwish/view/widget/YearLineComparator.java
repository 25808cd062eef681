/*
 * Orders YearLine entries by ascending year, returning -1, 0 or 1. compare casts both arguments,
 * so the collection being sorted must hold only YearLine objects or a ClassCastException is
 * thrown.
 */
package com.bratezo.superwish.view.widget;

import com.bratezo.superwish.model.contact.CollegeLines;

import java.util.Comparator;

class YearLineComparator implements Comparator {
    final CollegeLineChartView view;

    YearLineComparator(CollegeLineChartView view) {
        this.view = view;
    }

    public int compareYear(CollegeLines.YearLine lhs, CollegeLines.YearLine rhs) {
        return (lhs.year == rhs.year)
                ? 0 : ((lhs.year < rhs.year) ? -1 : 1);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareYear((CollegeLines.YearLine) lhs, (CollegeLines.YearLine) rhs);
    }
}
