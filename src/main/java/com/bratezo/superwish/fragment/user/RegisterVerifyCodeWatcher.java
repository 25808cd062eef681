/*
 * Checks the verification code field after each edit. Exactly four characters sets canSubmit and
 * clears the error tip. Any other length clears canSubmit and shows the failure tip. Submission is
 * then enabled only if isSubmitting, which RegisterVerifyPasswordWatcher sets, is also true.
 */
package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.bratezo.superwish.R;

import org.apache.http.util.TextUtils;

class RegisterVerifyCodeWatcher implements TextWatcher {

    final RegisterVerifyFragment fragment;

    RegisterVerifyCodeWatcher(RegisterVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        if(!TextUtils.isEmpty(s.toString())&&s.toString().length()==4){
            fragment.canSubmit=true;
            fragment.errorTipView.setText("");
        }else{
            fragment.canSubmit =false;
            fragment.errorTipView.setText(R.string.verify_fiald_tip);
        }
        fragment.setSubmitEnabled(fragment.isSubmitting&&fragment.canSubmit);
    }

}
