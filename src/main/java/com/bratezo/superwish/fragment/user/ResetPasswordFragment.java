/*
 * Shows the new-password step of the password reset flow. onCreateView inflates the layout, greys
 * the head bar's right text, and attaches a text watcher and a head-bar listener that each hold
 * this fragment. submitPassword checks connectivity, then posts a hash of the password field to
 * the reset endpoint keyed by the client device id, with separate listener objects receiving the
 * result. onResetSuccess and showResetFailure are the two outcomes those package-level helpers can
 * call back into.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordFragment extends BaseFragment {

    HeadBar headBar;
    EditText passwordInput;
    TextView tipText;
    /**
     * Read by submitPassword but never assigned in this class, so it must be set before a submit.
     */
    String password;

    boolean submitting = false;

    /**
     * Both listeners are created with the fragment itself, before any view exists.
     */
    private HeadBarActionListener headBarListener = new ResetPasswordHeaderListener(this);
    private TextWatcher passwordWatcher = new ResetPasswordTextWatcher(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_user_resetpasswordactivity, container,
                false);
        headBar = (HeadBar) root.findViewById(R.id.myiflat_resetpassword_headbar);
        passwordInput = (EditText) root.findViewById(R.id.myiflat_newpassword_input);
        tipText = (TextView) root.findViewById(R.id.reset_passwrod_tip);
        // The right head-bar text starts in the disabled colour.
        headBar.getRightTextView().setTextColor(this.getResources().getColor(R.color.header_disenable_color));
        passwordInput.addTextChangedListener(passwordWatcher);
        headBar.setOnHeadBarClickListener(headBarListener);

        return root;
    }

    void submitPassword() {
        // Connectivity is checked with the application context before any request is built, so an
        // offline tap only shows a toast.
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showToast(R.string.no_internet_available, ToastType.ERROR);
        } else {
            Response.Listener<ContractBase> responseListener = new ResetPasswordResponseListener(this);
            Response.ErrorListener errorListener = new ResetPasswordErrorListener(this);

            Map<String, String> params = new HashMap<String, String>();
            // Only a hash of the password is sent, under the form key password.
            params.put("password", AppUtils.hashString(password));
            // The URL template here is filled with the client device id alone.
            String url = String.format(ApiUrls.urlResetPasswordPassword, SuperwishApplication.getClientDeviceId());
            GsonRequest resetPasswordReqest = new GsonRequest(Request.Method.POST, url, ContractBase.class, params,
                    responseListener, errorListener);
            // The fragment is passed to the queue together with the request.
            RequestManager.addToQueue(resetPasswordReqest, this);
        }
    }

    void onResetSuccess() {
        showToast(R.string.api_common_success_tip, ToastType.DONE);
        // Finishing the host activity after the success toast closes this screen.
        getHostActivity().finish();
    }

    void showResetFailure() {
        tipText.setText(R.string.api_common_failed_tip);
        // Failure is shown inline, in red, in the tip text rather than as a toast.
        tipText.setTextColor(Color.parseColor("#ee2737"));
    }

}
