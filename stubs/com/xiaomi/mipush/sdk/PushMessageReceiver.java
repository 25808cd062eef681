/*
 * Stand-in for the Xiaomi MiPush SDK's receiver base (com.xiaomi.mipush.sdk.PushMessageReceiver).
 * The app's subclass is declared in the manifest for the action RECEIVE_MESSAGE
 * ("com.xiaomi.mipush.RECEIVE_MESSAGE"). An intent with that action carries either a MiPushMessage
 * (extra "key_message", handed to onReceiveMessage) or a MiPushCommandMessage (extra "key_command",
 * handed to onCommandResult). newMessageIntent builds the intent of a pushed message, addressed to
 * the app's receivers; a test or run sends it with context.sendBroadcast.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String KEY_MESSAGE = "key_message";
    static final String KEY_COMMAND = "key_command";

    public static Intent newMessageIntent(Context context, String content) {
        return newIntent(context, KEY_MESSAGE, new MiPushMessage(content));
    }

    /** An intent for the app's receivers declared for RECEIVE_MESSAGE, carrying the payload. */
    static Intent newIntent(Context context, String key, Serializable payload) {
        return new Intent(RECEIVE_MESSAGE).setPackage(context.getPackageName()).putExtra(key, payload);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(KEY_MESSAGE)) {
            onReceiveMessage(context, (MiPushMessage) intent.getSerializableExtra(KEY_MESSAGE));
        } else if (intent.hasExtra(KEY_COMMAND)) {
            onCommandResult(context, (MiPushCommandMessage) intent.getSerializableExtra(KEY_COMMAND));
        }
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
