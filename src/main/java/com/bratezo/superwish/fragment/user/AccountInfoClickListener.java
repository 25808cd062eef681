/*
 * Opens RegisterAndLoginActivity when the account-info view is clicked. The intent uses the
 * fragment's host activity as its context, carries an integer typeKey extra of 5, and is started
 * through the fragment.
 */
package com.bratezo.superwish.fragment.user;

import android.content.Intent;
import android.view.View;

import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.view.widget.ViewClickCallback;

class AccountInfoClickListener implements ViewClickCallback {

    final AccountInfoFragment fragment;

    AccountInfoClickListener(AccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getHostActivity(), RegisterAndLoginActivity.class);
        intent.putExtra("typeKey", 5);
        fragment.startActivity(intent);
    }
}
