/*
 * Single-method listener; the implementer handles the position passed to onRemove.
 */
package com.bratezo.superwish.view.widget.dslv;

public interface RemoveListener {
  /**
   * 从列表中删除这个给定的位置的这个项目的回调。
   * 
   */
  public void onRemove(int which);
}
