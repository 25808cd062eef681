/*
 * Declares a single callback that receives the new checked state as a boolean.
 */
package com.bratezo.superwish.adapter.college;

public interface CheckChangeListener {
  void onCheckChanged(boolean checked);
}
