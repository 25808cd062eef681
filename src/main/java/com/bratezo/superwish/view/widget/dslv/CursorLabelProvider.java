package com.bratezo.superwish.view.widget.dslv;

import android.database.Cursor;

/**
 * Called with the cursor positioned on the item being labelled.
 */
public interface CursorLabelProvider {
  /**
   * 给定一个Cursor，返回该数据项的标签。
   * 
   * @param c
   *          光标。
   * @return 标签
   */
  public CharSequence getLabel(Cursor c);
}
