/*
 * Returns the no-internet message from string resources, or a fixed built-in text when no context
 * is given.
 */
package com.bratezo.superwish.network;

import android.content.Context;

import com.bratezo.superwish.R;

public class NoInternetMessage {
    public static String getNoInternetMessage(final Object requester, final Context context) {
        return (context == null) ? "网络不给力" : context.getResources().getString(R.string.no_internet_available);
    }
}
