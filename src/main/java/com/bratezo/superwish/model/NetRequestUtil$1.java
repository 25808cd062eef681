package com.bratezo.superwish.model;

import android.content.Context;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

final class NetRequestUtil$1 implements Response.Listener<ContractBase> {
    final Context context;
    final NetRequestUtil.RequestInterestingListener listener;
    final int id;

    NetRequestUtil$1(Context context, NetRequestUtil.RequestInterestingListener listener, int id) {
        super();
        this.context = context;
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onResponse(ContractBase contractBase) {
        // When handleStatusCode returns true, the listener gets onFailed(0), not the item id.
        if (contractBase != null && SessionExpiryHelper.handleStatusCode(context, contractBase.status, contractBase.error_info)) {
            if (listener != null) {
                listener.onFailed(0);
            }
        } else {
            // A null response goes to onFailed(id), as does any result where isSeccuss is false.
            if (listener != null) {
                if (contractBase != null && contractBase.isSeccuss()) {
                    listener.onSuccess(id);
                } else {
                    listener.onFailed(id);
                }
            }
        }
    }
}
