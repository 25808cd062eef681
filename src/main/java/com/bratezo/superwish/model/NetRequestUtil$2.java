package com.bratezo.superwish.model;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

final class NetRequestUtil$2 implements Response.ErrorListener {
    final Context context;
    final NetRequestUtil.RequestInterestingListener listener;
    final int id;

    NetRequestUtil$2(Context context, NetRequestUtil.RequestInterestingListener listener, int id) {
        super();
        this.context = context;
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error toast shows on every failure, even when no listener is given.
        ToastHelper.getInstance().showTypedTip(context, NoInternetMessage.getNoInternetMessage(volleyError, context), ToastType.ERROR);
        if (listener != null) {
            listener.onFailed(id);
        }
    }
}
