/*
 * Handles the server reply to the bind-password request. A null reply goes to onPasswordSetFailed,
 * and a reply that SessionExpiryHelper handles stops there. Success calls onPasswordSetSuccess,
 * and any other status writes a generic failure tip into the fragment's tipView in a fixed color.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class BindPasswordListener implements Response.Listener {
    final BindPasswordFragment fragment;
    BindPasswordListener(BindPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request was built to parse into ContractBase; any other type throws
        // ClassCastException here.
        handleResponse((ContractBase) response);
    }

    public void handleResponse(ContractBase response) {
        if (response != null) {
            // A true result from handleStatusCode means the status was dealt with there, so
            // nothing else runs for this reply.
            if(!SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), response.status, response.error_info)){
                if(response.isSeccuss()) {
                    fragment.onPasswordSetSuccess();
                }
                else {
                    fragment.tipView.setText(R.string.api_common_failed_tip);
                    fragment.tipView.setTextColor(Color.parseColor("#ee2737"));
                }

            }
        }else
            fragment.onPasswordSetFailed();
    }
}
