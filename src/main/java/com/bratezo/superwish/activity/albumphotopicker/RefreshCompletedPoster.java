/*
 * Posts a Refresh LoadDataCompletedEvent to the default EventBus, keyed by the log tag of the
 * activity held by the load thread; the field named activity holds that thread.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataType;

import de.greenrobot.event.EventBus;

class RefreshCompletedPoster implements Runnable {

    final AlbumLoadThread activity;

    RefreshCompletedPoster(AlbumLoadThread thread) {
        activity = thread;
    }

    @Override
    public void run() {
        EventBus.getDefault()
                .post(LoadDataCompletedEvent.build(activity.activity.getLogTag(),
                        LoadDataType.Refresh));
    }


}
