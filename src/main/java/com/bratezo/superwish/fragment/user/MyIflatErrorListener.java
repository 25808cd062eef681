/*
 * Reports a failed profile-update request for MyIflatFragment. It turns the Volley error into a
 * message through NoInternetMessage, using the host activity, and shows it as an error snackbar.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class MyIflatErrorListener implements Response.ErrorListener {
    final MyIflatFragment fragment;

    MyIflatErrorListener(MyIflatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error,
                fragment.getHostActivity()), ToastType.ERROR);
    }
}
