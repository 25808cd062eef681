/*
 * Volley error listener that turns any request error into RequestCallback.onFailure, and does
 * nothing when no callback was given.
 */
package com.bratezo.superwish.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ContractErrorListener implements Response.ErrorListener {
    final RequestCallback callback;

    ContractErrorListener(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
