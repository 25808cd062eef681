/*
 * Volley success listener for ContractBase replies. SessionExpiryHelper gets the first look at the
 * status code, and only then is success or failure reported to the optional RequestCallback.
 */
package com.bratezo.superwish.util;

import android.content.Context;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

final class ContractResponseListener implements Response.Listener<ContractBase> {
    final Context context;
    final RequestCallback callback;

    ContractResponseListener(Context context, RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(ContractBase contractBase) {
        // When the helper handles the status, neither callback fires. A null reply skips the
        // helper and counts as a failure.
        if (contractBase == null || !SessionExpiryHelper.handleStatusCode(context, contractBase.status, contractBase.error_info)) {
            if (contractBase != null && contractBase.isSeccuss()) {
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        }
    }
}
