/*
 * Handles a failed login request by closing the info dialog and showing an error snackbar built
 * from the network error.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.InfoDialogManager;

class LoginErrorListener implements Response.ErrorListener {

    final LoginFragment fragment;

    LoginErrorListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Returns early when there is no host activity or it is finishing, so no dialog or
        // snackbar is touched on a closing screen.
        if (null == fragment || null == fragment.getHostActivity() || fragment.getHostActivity().isFinishing()) {
            return;
        }
        InfoDialogManager.getInstance(fragment.getHostActivity()).dismissDialog();
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()),
                ToastType.ERROR);

    }

}
