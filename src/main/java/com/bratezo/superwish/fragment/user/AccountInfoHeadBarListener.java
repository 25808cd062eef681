/*
 * Opens the name-editing screen whenever the view it is attached to is clicked, using the owning
 * fragment only to get the host activity for navigation.
 */
package com.bratezo.superwish.fragment.user;

import android.view.View;

import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.ViewClickCallback;

class AccountInfoHeadBarListener implements ViewClickCallback {

    final AccountInfoFragment fragment;

    AccountInfoHeadBarListener(AccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openNameEdit(fragment.getHostActivity());
    }
}
