/*
 * Event wrapping an Android NetworkInfo.State value, so receivers learn the connectivity state
 * after a change.
 */
package com.bratezo.superwish.bean;

import android.net.NetworkInfo;

public class NetworkChangeEvent extends BaseEvent {

    public NetworkInfo.State state;

    public static NetworkChangeEvent build(NetworkInfo.State state){
        NetworkChangeEvent event = new NetworkChangeEvent();
        event.state = state;
        return  event;
    }
}
