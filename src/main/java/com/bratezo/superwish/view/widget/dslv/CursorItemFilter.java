/*
 * Yes-or-no test on an item view with its cursor and position.
 */
package com.bratezo.superwish.view.widget.dslv;

import android.database.Cursor;
import android.view.View;

public interface CursorItemFilter {
  public boolean accept(View item, Cursor cursor, int position);
}
