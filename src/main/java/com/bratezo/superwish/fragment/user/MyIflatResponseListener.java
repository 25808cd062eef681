/*
 * Applies the server's reply to a profile update sent from MyIflatFragment. It keeps the
 * parameters that were sent, and on success writes each key and value back through
 * saveProfileField; otherwise it calls emptyHook.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

class MyIflatResponseListener implements Response.Listener<ContractBase> {
    final MyIflatFragment fragment;
    final HashMap params;

    MyIflatResponseListener(MyIflatFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onResponse(ContractBase response) {
        handleIflatResult(response);
    }

    public void handleIflatResult(ContractBase response) {
        // A non-null response goes to SessionExpiryHelper first, and if that call reports the
        // status as handled, nothing else runs. A null response skips the check and reaches
        // emptyHook.
        if (null == response || !SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), response.status, response.error_info)) {
            if (null != response && response.isSeccuss()) {
                Set keys = params.keySet();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    Object key = it.next();
                    // Keys and values are cast to String, so a map holding any other type throws
                    // ClassCastException here.
                    fragment.saveProfileField(
                            (String) key, (String) params.get(key));
                }
            } else {
                fragment.emptyHook();
            }
        }
    }
}
