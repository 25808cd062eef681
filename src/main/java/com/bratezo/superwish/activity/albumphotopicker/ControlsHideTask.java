/*
 * Timer task that, when it fires, sets timerActive, which stops the next touch release from
 * toggling the bars.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import java.util.TimerTask;

class ControlsHideTask extends TimerTask {

    final PhotoBrowserActivity activity;

    ControlsHideTask(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timerActive = true;
    }
}
