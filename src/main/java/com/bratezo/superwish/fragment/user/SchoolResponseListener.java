/*
 * Handles the server's reply to a school change. A successful status calls saveSuccess on
 * ModifySchoolFragment, and any other status calls showFailedTip.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class SchoolResponseListener implements Response.Listener<ContractBase> {

    final ModifySchoolFragment fragment;

    SchoolResponseListener(ModifySchoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ContractBase response) {
        handleSchoolResult(response);
    }

    public void handleSchoolResult(ContractBase response) {
        // A non-null response goes to SessionExpiryHelper first, using the head bar's context, and
        // when that call handles the status no outcome is shown. A null response falls through to
        // showFailedTip.
        if (null == response || !SessionExpiryHelper.handleStatusCode(fragment.headBar.getContext(),
                response.status, response.error_info)) {
            if (null != response && response.isSeccuss()) {
                fragment.saveSuccess();
            } else {
                fragment.showFailedTip();
            }
        }
    }
}
