package com.bratezo.superwish.view.widget.spinnerwheel;

/**
 * Told each time the wheel's current item changes, while it scrolls or when it is set.
 */
public interface OnFirstWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
