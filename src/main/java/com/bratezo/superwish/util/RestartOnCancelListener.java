/*
 * Posts a new RestartAnimationEvent on the default EventBus whenever the dialog it is attached to
 * is cancelled.
 */
package com.bratezo.superwish.util;

import android.content.DialogInterface;

import com.bratezo.superwish.bean.RestartAnimationEvent;

import de.greenrobot.event.EventBus;

final class RestartOnCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface dialog) {
        EventBus.getDefault().post(new RestartAnimationEvent());
    }
}
