/*
 * Handles a failed third-party login request sent by LoginDataListener. It dismisses the progress
 * dialog, then shows a network error message on the owning LoginFragment as an error snackbar.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.InfoDialogManager;

class ProfileErrorListener implements Response.ErrorListener {
    final LoginDataListener owner;

    ProfileErrorListener(LoginDataListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        InfoDialogManager.getInstance(owner.loginFragment.getHostActivity()).dismissDialog();
        owner.loginFragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error,
                owner.loginFragment.getHostActivity()), ToastType.ERROR);
    }
}
