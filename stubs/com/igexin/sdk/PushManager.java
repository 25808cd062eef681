/*
 * Stand-in for the Getui push SDK's manager (com.igexin.sdk.PushManager), which no registry serves:
 * keeps the on/off state and the silent (quiet) hours, readable through the getters.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private volatile boolean pushOn = true;
    private volatile int silentBeginHour, silentDurationHours;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    /** Quiet hours from beginHour (0-23) for durationHours (0-23; 0 means none); false if out of range. */
    public boolean setSilentTime(Context context, int beginHour, int durationHours) {
        if (beginHour < 0 || beginHour > 23 || durationHours < 0 || durationHours > 23) {
            return false;
        }
        silentBeginHour = beginHour;
        silentDurationHours = durationHours;
        return true;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushOn;
    }

    public int getSilentBeginHour() {
        return silentBeginHour;
    }

    public int getSilentDurationHours() {
        return silentDurationHours;
    }
}
