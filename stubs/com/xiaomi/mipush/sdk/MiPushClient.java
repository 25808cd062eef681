/*
 * Stand-in for the Xiaomi MiPush SDK's client (com.xiaomi.mipush.sdk.MiPushClient), which no
 * registry serves. registerPush keeps the app id and key, gives the app a registration id (one per
 * process) and delivers the result to the app's PushMessageReceiver as the real service does: a
 * broadcast with action PushMessageReceiver.RECEIVE_MESSAGE carrying the command "register", the
 * arguments [regId] and result code 0.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    private static volatile String appId, appKey, regId;

    public static void registerPush(Context context, String newAppId, String newAppKey) {
        appId = newAppId;
        appKey = newAppKey;
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        Logger.log("registerPush appId=" + appId + " regId=" + regId);
        context.sendBroadcast(PushMessageReceiver.newIntent(context, PushMessageReceiver.KEY_COMMAND,
                new MiPushCommandMessage("register", Collections.singletonList(regId), 0L)));
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
