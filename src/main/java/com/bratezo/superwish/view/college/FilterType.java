/*
 * Kinds of filter that a FilterTypeListener can be told about, with NONE as the value for no
 * filter.
 */
package com.bratezo.superwish.view.college;

public enum FilterType {
    NONE,
    AREA,
    MAJOR,
    COLLEGE_TYPE,
    SHAIXUAN
}
