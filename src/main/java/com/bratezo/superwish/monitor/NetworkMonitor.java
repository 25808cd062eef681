/*
 * Turns system connectivity broadcasts into NetworkChangeEvent posts on the default EventBus, so
 * subscribers learn of connects and disconnects without registering for the broadcast themselves.
 */
package com.bratezo.superwish.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bratezo.superwish.bean.NetworkChangeEvent;

import de.greenrobot.event.EventBus;

public class NetworkMonitor extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if ((intent == null) || (intent.getAction() == null) || !intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }
        // The NetworkInfo extra is read from the broadcast. States other than CONNECTED and
        // DISCONNECTED, such as CONNECTING, post nothing, so subscribers only ever see these two
        // settled states.
        final NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        if (networkInfo != null) {
            if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                EventBus.getDefault().post(NetworkChangeEvent.build(NetworkInfo.State.DISCONNECTED));
            } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                EventBus.getDefault().post(NetworkChangeEvent.build(NetworkInfo.State.CONNECTED));
            }
        }
    }
}
