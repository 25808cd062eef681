/*
 * Reports which wheel view was confirmed or cancelled, and which of the two happened.
 */
package com.bratezo.superwish.view.widget;

public interface WheelResultListener {
    void onWheelResult(CustomeWheelView wheelView, ConfirmResult result);
}
