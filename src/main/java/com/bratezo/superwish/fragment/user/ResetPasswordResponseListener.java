/*
 * Applies the result of a password reset. A null response calls showResetFailure. A status that
 * SessionExpiryHelper handles ends processing there. A failed status shows the generic failure tip
 * with its own text color, and success calls onResetSuccess.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class ResetPasswordResponseListener implements Response.Listener<ContractBase> {
    final ResetPasswordFragment fragment;

    ResetPasswordResponseListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public void onResetResult(ContractBase contractBase) {
        if (contractBase != null) {
            //设置密码失败
            if(SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(),contractBase.status,contractBase.error_info)){
                return;
            }
            if (!contractBase.isSeccuss()) {
                fragment.tipText.setText(R.string.api_common_failed_tip);
                fragment.tipText.setTextColor(Color.parseColor("#ee2737"));
            } else {// 重设成功
                fragment.onResetSuccess();
            }
        } else {
            fragment.showResetFailure();
        }

    }

    @Override
    public void onResponse(ContractBase response) {
        onResetResult(response);
    }


}
