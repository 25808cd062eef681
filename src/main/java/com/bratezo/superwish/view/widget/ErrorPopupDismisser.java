/*
 * Delayed task posted by ErrorPopup that closes its popup window if the window exists and is still
 * showing when the task runs.
 */
package com.bratezo.superwish.view.widget;

class ErrorPopupDismisser implements Runnable {
    final ErrorPopup popup;

    ErrorPopupDismisser(ErrorPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        if (popup.popup != null && popup.popup.isShowing()) {
            popup.popup.dismiss();
        }
    }
}
