/*
 * Runs the code-verification step of the password reset flow. The countdown starts as soon as the
 * views are built, and a tap on the underlined resend link sends a new code only once canResend is
 * true. submitCode checks the entered code with a GET request keyed by the device id, and
 * resendCode reuses the phone number held in GlobalData. restartCountDown begins a fresh minute
 * and greys the link and head-bar text, and navigateToResetPassword reopens the register-and-login
 * activity before finishing this one.
 */
package com.bratezo.superwish.fragment.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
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
import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

public class ResetVerifyFragment extends BaseFragment implements View.OnClickListener {

    HeadBar headBar;

    private EditText codeInput;
    TextView resendView;
    TextView errorTip;

    private String code;

    private ResetVerifyCountDownTimer countDownTimer;
    private long countdownMillis = 60 * 1000;
    private long tickIntervalMillis = 1 * 1000;

    /**
     * Starts false because initViews starts the countdown right away.
     */
    boolean canResend = false;
    boolean submitting = false;

    private HeadBarActionListener headBarListener = new ResetVerifyHeaderListener(this);
    private TextWatcher codeWatcher = new ResetVerifyCodeWatcher(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_user_resetverifyfragment, container,
                false);
        initViews(root);
        return root;
    }

    private void initViews(ViewGroup root) {
        headBar = (HeadBar) root.findViewById(R.id.register_verify_phone_headbar);
        codeInput = (EditText) root.findViewById(R.id.register_verify_code_input);
        resendView = (TextView) root.findViewById(R.id.register_verify_code_tip);
        errorTip = (TextView) root.findViewById(R.id.verify_error_tip);
        countDownTimer = new ResetVerifyCountDownTimer(this, countdownMillis, tickIntervalMillis);
        // Started during view setup, so the resend link stays inactive for the first minute.
        countDownTimer.start();

        headBar.setTitle(getString(R.string.user_reset_password));
        TextPaint paint = resendView.getPaint();
        // setFlags replaces all paint flags with the underline flag alone, so antialiasing is
        // added back on the next line.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);
        headBar.getRightTextView().setTextColor(this.getResources().getColor(R.color.header_disenable_color));
        codeInput.addTextChangedListener(codeWatcher);
        headBar.setOnHeadBarClickListener(headBarListener);
        resendView.setOnClickListener(this);
    }

    void submitCode() {
        // Offline, only a toast is shown and no request is made.
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showToast(R.string.no_internet_available, ToastType.ERROR);
        } else {
            code = codeInput.getEditableText().toString();
            Response.Listener<ContractBase> responseListener = new ResetVerifyListener(this);
            Response.ErrorListener errorListener = new ResetVerifyErrorListener(this);
            // The code and then the device id fill the verify URL template; no params are sent.
            String url = String.format(ApiUrls.urlResetPasswordVerify, code, SuperwishApplication.getClientDeviceId());
            GsonRequest resetPasswordReqest = new GsonRequest(Request.Method.GET, url, ContractBase.class, null,
                    responseListener, errorListener);
            RequestManager.addToQueue(resetPasswordReqest, this);
        }

    }
    
    void navigateToResetPassword() {
        Intent intent = new Intent(getHostActivity(), RegisterAndLoginActivity.class);
        // Passes typeKey 12 to RegisterAndLoginActivity and then finishes this host activity, so
        // back does not return to the verify step.
        intent.putExtra("typeKey", 12);
        startActivity(intent);
        getHostActivity().finish();
    }
    
    void onVerifyFailure() {
        // Shows the verify-failed text with an empty message and no listener.
        DialogHelper.showNullSafeCustomDialog(getHostActivity(), getString(R.string.dialog_verify_fiald_tip), "", null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.register_verify_code_tip:
            // Taps on the resend link are ignored while the countdown is running.
            if (canResend) {
                resendCode();
            }
            break;
        default:
            break;
        }
    }

    private void resendCode() {
        // Clears any earlier send error before the new request goes out.
        errorTip.setText("");
        Response.Listener<ContractBase> responseListener = new ResetVerifySendCodeListener(this);
        Response.ErrorListener errorListener = new ResetVerifySendCodeErrorListener(this);
        // add phone number to url
        String url = String.format(ApiUrls.urlResetPasswordTelnum, GlobalData.getInstance().getRegisterPhoneNumber(),
                SuperwishApplication.getClientDeviceId());
        GsonRequest resetPasswordReqest = new GsonRequest(Request.Method.GET, url, ContractBase.class, null,
                responseListener, errorListener);
        RequestManager.addToQueue(resetPasswordReqest, this);
    }

    void showSendCodeError() {
        // Send errors are shown inline in the error tip, which resendCode clears on the next try.
        errorTip.setText(R.string.dialog_send_code_error_tip);
    }

    void restartCountDown() {
        // Restarting also clears canResend and greys the link and head-bar text, so another full
        // minute must pass before resending.
        countDownTimer.start();
        canResend = false;
        resendView.setTextColor(Color.parseColor("#787878"));
        headBar.getRightTextView().setTextColor(this.getResources().getColor(R.color.header_disenable_color));
    }

    @Override
    public void onDetach() {
        // Cancelling stops timer callbacks after detach; this assumes initViews has already
        // created the timer.
        countDownTimer.cancel();
        super.onDetach();
    }

    @Override
    public boolean needsHeadbar() {
        return super.needsHeadbar();
    }

}
