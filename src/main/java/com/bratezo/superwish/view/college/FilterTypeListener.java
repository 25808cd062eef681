/*
 * Single callback notified with the new FilterType whenever the active filter kind changes.
 */
package com.bratezo.superwish.view.college;

public interface FilterTypeListener {
    void onFilterTypeChanged(FilterType filterType);
}
