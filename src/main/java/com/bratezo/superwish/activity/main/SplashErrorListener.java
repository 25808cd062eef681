/*
 * Volley error listener bound to a SplashActivity; its handler body is empty, so a failed request
 * triggers no event, view change or navigation.
 */
package com.bratezo.superwish.activity.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
