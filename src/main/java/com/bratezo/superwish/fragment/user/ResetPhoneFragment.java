/*
 * Runs the phone-based password reset screen, where a phone number, an SMS code and a new password
 * are entered. sendVerifyCode requests a code for the number, and submitReset checks all three
 * fields before sending them to the reset endpoint. Three package-visible validity flags are
 * combined by updateSubmitState to gate the submit button, and canSendCode with a one-minute
 * countdown timer limits code requests. Network results go to separate listener classes
 * constructed with this fragment, which can reach loadingDialog, startCountDown, onResetSuccess
 * and onResetFailure. The timer is cancelled on detach.
 */
package com.bratezo.superwish.fragment.user;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import org.apache.http.util.TextUtils;

public class ResetPhoneFragment extends BaseFragment {

    private HeadBar headBar;
    EditText phoneInput;
    private EditText passwordInput;
    private Button submitButton;
    Dialog loadingDialog;
    String phoneNumber;
    String password;

    private EditText verifyCodeInput;
    Button sendCodeButton;
    private ResetPhoneCountDownTimer countDownTimer;
    /**
     * 60,000 ms in total with 1,000 ms ticks, so the timer ticks about once a second for one
     * minute.
     */
    private long countdownMillis = 60 * 1000;
    private long tickIntervalMillis = 1 * 1000;
    /**
     * Starts true; startCountDown clears it, and sendVerifyCode does nothing while it is false.
     */
    boolean canSendCode = true;

    private View.OnClickListener clickListener = new ResetPhoneClickListener(this);

    boolean phoneValid = false;
    boolean passwordValid = false;
    boolean codeValid = false;

    private TextWatcher phoneWatcher = new ResetPhoneTextWatcher(this);

    private TextWatcher codeWatcher = new ResetPhoneCodeWatcher(this);

    private TextWatcher passwordWatcher = new ResetPhonePasswordWatcher(this);

    private HeadBarActionListener headBarListener = new ResetPhoneHeaderListener(this);

    void updateSubmitState() {
        // Submit is enabled only when all three flags are true; for example, a valid phone and
        // password with an empty code keep it disabled.
        setSubmitEnabled(phoneValid && passwordValid && codeValid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_user_resetphonefragment, container,
                false);
        initViews(root);
        return root;
    }

    private void initViews(ViewGroup root) {
        headBar = (HeadBar) root.findViewById(R.id.register_phone_headbar);
        phoneInput = (EditText) root.findViewById(R.id.reset_phone_number);
        passwordInput = (EditText) root.findViewById(R.id.reset_password_input);
        submitButton = (Button) root.findViewById(R.id.reset_button);
        verifyCodeInput = (EditText) root.findViewById(R.id.reset_verify_code_input);
        sendCodeButton = (Button) root.findViewById(R.id.reset_send_verify_code);
        phoneInput.addTextChangedListener(phoneWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        verifyCodeInput.addTextChangedListener(codeWatcher);
        headBar.setOnHeadBarClickListener(headBarListener);
        // Submit starts disabled, so input must be judged valid before it can be used.
        setSubmitEnabled(false);
        // One timer instance is built here, started by startCountDown and cancelled in onDetach,
        // which relies on initViews having run.
        countDownTimer = new ResetPhoneCountDownTimer(this, countdownMillis, tickIntervalMillis);
        submitButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
    }

    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    void sendVerifyCode() {
        // While a countdown is running, a request for a new code is silently ignored.
        if (canSendCode) {
            phoneNumber = phoneInput.getText().toString();
            // An empty number and one that fails the mobile format check both get the same
            // format-error toast.
            if (!TextUtils.isEmpty(phoneNumber) && StringUtils.isMobileNumber(phoneNumber)) {

                // The loading dialog is kept in a package-visible field so code outside this class
                // can reach it.
                loadingDialog = DialogHelper.showLoadingDialog(activity, false);
                Response.Listener<ContractBase> responseListener = new ResetPhoneSendCodeListener(this);
                Response.ErrorListener errorListener = new ResetPhoneSendCodeErrorListener(this);
                // The SMS-code URL is filled with the phone number and then the device id; the GET
                // request carries no params.
                String url = String.format(ApiUrls.urlSmsCode, phoneNumber, SuperwishApplication.getClientDeviceId());
                GsonRequest resetPasswordReqest = new GsonRequest(Request.Method.GET, url, ContractBase.class, null,
                        responseListener, errorListener);

                RequestManager.addToQueue(resetPasswordReqest, this);

            } else {
                ToastHelper.getInstance().showTypedTip(activity, "手机号格式错误", ToastType.ATTENTION);
            }

        }
    }

    /**
     * Fields are checked in the order phone, password, code, and only the first failure is
     * reported; the request is sent only when all three pass.
     */
    void submitReset() {
        phoneNumber = phoneInput.getText().toString();
        String code = verifyCodeInput.getEditableText().toString();
        password = passwordInput.getEditableText().toString();

        if (TextUtils.isEmpty(phoneNumber) || !StringUtils.isMobileNumber(phoneNumber)) {
            ToastHelper.getInstance().showTypedTip(activity, "手机号格式错误", ToastType.ATTENTION);

        } else if (TextUtils.isEmpty(password) || !StringUtils.alwaysValid(password) || password.length() < 6
                || password.length() > 18) {
            // Passwords must be 6 to 18 characters long and pass alwaysValid; for example, 5 or 19
            // characters show this toast.
            ToastHelper.getInstance().showTypedTip(activity, "密码格式错误", ToastType.ATTENTION);

        } else if (TextUtils.isEmpty(code)) {
            // The code is only checked for being non-empty here.
            ToastHelper.getInstance().showTypedTip(activity, "验证码错误", ToastType.ATTENTION);
        } else {

            loadingDialog = DialogHelper.showLoadingDialog(activity, false);
            Response.Listener<ContractBase> responseListener = new ResetPhoneVerifyListener(this);
            Response.ErrorListener errorListener = new ResetPhoneVerifyErrorListener(this);

            // The password goes into the request URL, so it is URL-encoded first, unlike the
            // hashed form body used by ResetPasswordFragment.
            String url = String.format(ApiUrls.urlResetPassword, phoneNumber, code, StringUtils.urlEncode(password),
                    SuperwishApplication.getClientDeviceId());
            GsonRequest resetPasswordReqest = new GsonRequest(Request.Method.GET, url, ContractBase.class, null,
                    responseListener, errorListener);

            RequestManager.addToQueue(resetPasswordReqest, this);

        }
    }

    void startCountDown() {
        // Starting the timer and clearing canSendCode together block new code requests until the
        // flag is set true again.
        countDownTimer.start();
        canSendCode = false;
    }

    void onResetSuccess() {
        showSnackbar(R.string.api_common_success_tip, ToastType.DONE);
        // Finishing is skipped if the activity is gone or already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    void onResetFailure() {
        showSnackbar(R.string.api_common_failed_tip, ToastType.ERROR);
    }

    @Override
    public void onDetach() {
        // Cancelling on detach stops ticks from reaching this fragment after it leaves the
        // activity.
        countDownTimer.cancel();
        super.onDetach();
    }
}
