package com.bratezo.superwish.view.widget.spinnerwheel;

/**
 * Receives the item index picked on one of a dialog's wheels; which tells the wheel.
 */
public interface OnWheelClickListener {
    void onClick(int which, int index);
}
