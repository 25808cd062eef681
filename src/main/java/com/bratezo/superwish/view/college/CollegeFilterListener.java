/*
 * Callback through which the categorize panel reports the chosen area, college type, filter
 * conditions and major to its owner; callers pass major levels 1, 2 or 3.
 */
package com.bratezo.superwish.view.college;

import com.bratezo.superwish.model.contact.Major;

public interface CollegeFilterListener {
    void selectArea(String area);

    void selectCollegeType(String collegeType);

    void selectCondition(String firstCondition, String secondCondition, String thirdCondition, boolean flag);

    void selectMajor(Major major, int level);
}
