/*
 * Receives a parsed ContractBase reply, logs it, and passes its status and error_info to
 * SessionExpiryHelper.handleStatusCode along with the stored context.
 */
package com.bratezo.superwish.helper;

import android.content.Context;

import com.android.volley.Response;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.util.AppLog;

final class ContractResponseListener implements Response.Listener<ContractBase> {
    final Context context;

    ContractResponseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(ContractBase response) {

        handleContract(response);
    }

    public void handleContract(ContractBase contractBase) {

        // A null reply is logged as "null" and then skips the status check, because the ||
        // short-circuits before contractBase.status is read.
        AppLog.logDebug("Request", contractBase == null ? "null" : contractBase.toString());

        // 状态码由 SessionExpiryHelper 处理
        if (contractBase == null || !SessionExpiryHelper.handleStatusCode(context, contractBase.status, contractBase.error_info)) {

        } else {

        }
    }
}
