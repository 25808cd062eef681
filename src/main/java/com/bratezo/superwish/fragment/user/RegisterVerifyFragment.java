/*
 * Handles the second registration step: the user enters the SMS code and a password. A 60-second
 * resend countdown starts as soon as the views are built. The fields canResend, canSubmit and
 * isSubmitting are package-private so the companion watchers, the timer and the response listeners
 * can change them. Submit checks the network, puts the hashed password into a params map and
 * queues a request built from ApiUrls.urlRegisterVerify. On success it runs the same path as the
 * first registration screen. Resend reuses the phone number stored in GlobalData.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.RegisterSuccessEvent;
import com.bratezo.superwish.config.AppPrefs;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.UserProfile;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 类名：RegisterVerifyFragment
 * 用途：用户注册 - 输入验证码
 */

public class RegisterVerifyFragment extends BaseFragment implements View.OnClickListener{

    HeadBar headBar;
    private EditText passwordInput;
    private EditText verifyCodeInput;
    private Button submitButton;
    TextView passwordTipView;   // 注册：输入密码
    TextView resendCodeView;   // 注册：重新发送验证码
    TextView errorTipView;

    private String phone;
    String password;

    private RegisterVerifyResendTimer countDownTimer;
    private long totalMillis = 60 * 1000;   // миллисекунд в минуту
    private long intervalMillis = 1 * 1000; // обратный отчет в секундах
    
    /**
     * Starts false because the countdown starts at view creation. Clicks on the resend link are
     * ignored while it is false.
     */
    boolean canResend = false;
    boolean canSubmit = false;
    boolean isSubmitting = false;

    private HeadBarActionListener headBarListener = new RegisterVerifyHeaderListener(this);
    private TextWatcher codeWatcher = new RegisterVerifyCodeWatcher(this);
    private TextWatcher passwordWatcher = new RegisterVerifyPasswordWatcher(this);

    private void submitVerify() {
        // With no network, a toast is shown and no request is queued.
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showToast(R.string.no_internet_available, ToastType.ERROR);
            return;
        }
        phone = verifyCodeInput.getEditableText().toString();
        password = passwordInput.getEditableText().toString();

        RegisterVerifyProfileListener loginListener = new RegisterVerifyProfileListener(this);
        RegisterVerifyErrorListener loginErrorListener = new RegisterVerifyErrorListener(this);

        HashMap<String, String> params = new HashMap<>();
        // The password goes only into the params map, hashed by AppUtils.hashString, not into the
        // URL.
        params.put("password", AppUtils.hashString(password));
        String loginUrl = String.format(ApiUrls.urlRegisterVerify, phone, SuperwishApplication.getClientDeviceId());
        // The params map is passed as the fourth argument, while the resend request below passes
        // null there.
        RequestManager.addToQueue(new GsonRequest(1, loginUrl,
                UserProfile.class, params, loginListener, loginErrorListener), this);
    }

    private void initViews(ViewGroup contentView) {
        headBar = (HeadBar) contentView.findViewById(R.id.register_verify_phone_headbar);
        submitButton = (Button) contentView.findViewById(R.id.register_button);
        passwordInput = (EditText) contentView.findViewById(R.id.register_setting_password_input);
        passwordTipView = (TextView) contentView.findViewById(R.id.register_password_tip);
        verifyCodeInput = (EditText) contentView.findViewById(R.id.register_verify_code_input);
        resendCodeView = (TextView) contentView.findViewById(R.id.register_verify_code_tip);
        errorTipView = (TextView) contentView.findViewById(R.id.verify_error_tip);

        countDownTimer = new RegisterVerifyResendTimer(this, totalMillis, intervalMillis);
        // The timer starts as soon as the view is created, so resend stays locked for the first 60
        // seconds.
        countDownTimer.start();

        TextPaint tp = resendCodeView.getPaint();
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing is
        // turned back on by the next line.
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tp.setAntiAlias(true);

        // The head bar's right-hand text starts in the disabled header color.
        headBar.getRightTextView().setTextColor(getResources().getColor(R.color.header_disenable_color));

        verifyCodeInput.addTextChangedListener(codeWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        // header bar 初始化
        headBar.setOnHeadBarClickListener(headBarListener);
        resendCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /////////////////////////////////////////////////////////////////////////////
    ///////////////// Network finished callback  ////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////
    void onRegisterSuccess(UserProfile userProfile) {
        SignInUser.getInstance().setUserProfile(userProfile);
        AppPrefs.getInstance(getHostActivity()).setFillInProfileTask(true);
        EventBus.getDefault().post(new RegisterSuccessEvent());
        getHostActivity().finish();
    }

    /**
     * 设置注册按钮可点
     */
    void setSubmitEnabled(boolean valid) {
        // Unlike the first registration screen, only the enabled state changes here and the button
        // alpha does not.
        submitButton.setEnabled(valid);
    }

    final void onCountDownTick() {
    }

    final void restartCountDown() {
        // Starts the timer again, locks resend and sets the link to a fixed text color.
        countDownTimer.start();
        canResend = false;
        resendCodeView.setTextColor(Color.parseColor("#787878"));
    }

    final void showErrorMessage(String message) {
        // Errors on this screen appear in a dialog, with an empty second text argument and no
        // listener.
        DialogHelper.showNullSafeCustomDialog(getHostActivity(), message, "", null);
    }

    /**
     * 重新发送手机验证码
     */
    private void resendVerifyCode() {
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showToast(R.string.no_internet_available, ToastType.ERROR);
            return;
        }
        RegisterVerifySendCodeListener verifySendCodeListener = new RegisterVerifySendCodeListener(this);
        RegisterVerifySendCodeErrorListener sendCodeErrorListener = new RegisterVerifySendCodeErrorListener(this);
        // The number comes from GlobalData, not from this screen's inputs.
        String URL = String.format(ApiUrls.urlSmsCode, GlobalData.getInstance().getRegisterPhoneNumber(), SuperwishApplication.getClientDeviceId());
        RequestManager.addToQueue(new GsonRequest(0, URL,
                ContractBase.class, null, verifySendCodeListener, sendCodeErrorListener), this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_verify_code_tip:
                if (canResend) {
                    // The analytics event is logged only when resend is allowed.
                    SuperwishApplication.getAnalytics().onEvent("ResentVCode");
                    resendVerifyCode();
                }
                break;
            case R.id.register_button:
                if (canSubmit) {
                    submitVerify();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.fragment_user_registerverifyfragment, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public boolean needsHeadbar() {
        return super.needsHeadbar();
    }

    @Override
    public void onDetach() {
        // Cancels the countdown so it cannot tick after the fragment is detached.
        countDownTimer.cancel();
        super.onDetach();
    }
}
