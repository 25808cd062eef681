/*
 * Recomputes the register fragment's submit state every time the agreement checkbox changes,
 * whatever the new checked value is.
 */
package com.bratezo.superwish.fragment.user;

import android.widget.CompoundButton;

class RegisterAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterFragment fragment;

    RegisterAgreementCheckListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.updateSubmitState();
    }

}
