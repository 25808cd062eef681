/*
 * Handles phone registration on a single screen: phone number, SMS code, password and an agreement
 * checkbox. Text watchers and a checkbox listener in companion classes set phoneValid, codeValid
 * and passwordValid. updateSubmitState enables the submit button only when all three are true and
 * the box is checked. The send-code button checks the phone number and queues an SMS-code request,
 * and startCountDown locks further sends while the resend timer runs. Submit checks every field
 * again, then queues the signup request. onRegisterSuccess stores the returned profile, sets the
 * profile-fill task flag, posts RegisterSuccessEvent and finishes the host activity.
 */
package com.bratezo.superwish.fragment.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.webkit.CustomWebViewActivity;
import com.bratezo.superwish.bean.RegisterSuccessEvent;
import com.bratezo.superwish.config.AppPrefs;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.UserProfile;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

import org.apache.http.util.TextUtils;

/**
 * 类名：RegisterFragment
 * 用途：用户注册-输入手机号码
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener{

    private HeadBar headBar;
    private EditText phoneInput;
    private EditText verifyCodeInput;
    private EditText passwordInput;
    private Button submitButton;
    private CheckBox protocolCheckBox;
    /**
     * These fields are package-private, so the listener classes in this package can read and set
     * them.
     */
    Button sendCodeButton;

    private String phone;
    private String verifyCode;
    String password;
    /**
     * Holds the loading dialog of the request in flight. It is replaced each time a send or submit
     * starts.
     */
    Dialog progressDialog;

    private RegisterResendTimer countDownTimer;
    /**
     * 60 000 ms in total with 1 000 ms steps gives the timer 60 ticks.
     */
    private long totalMillis = 60 * 1000;   // миллисекунд в минуту
    private long intervalMillis = 1 * 1000; // обратный отчет в секундах
    
    /**
     * Once startCountDown clears this flag, sendVerifyCode does nothing.
     */
    boolean canSendCode = true;
    boolean phoneValid = false;
    boolean passwordValid = false;
    boolean codeValid = false;

    private HeadBarActionListener headBarListener = new RegisterHeaderListener(this);

    private TextWatcher phoneWatcher = new PhoneTextWatcher(this);
    private TextWatcher codeWatcher = new RegisterCodeTextWatcher(this);
    private TextWatcher passwordWatcher = new RegisterPasswordTextWatcher(this);

    private void sendVerifyCode() {
        if (canSendCode) {
            phone = phoneInput.getText().toString();
            // An empty or non-mobile number shows a toast, and no dialog or request is started.
            if(TextUtils.isEmpty(phone) || !StringUtils.isMobileNumber(phone)) {
                ToastHelper.getInstance().showTypedTip(activity, "手机号格式错误", ToastType.ATTENTION);
                return;
            }
            progressDialog = DialogHelper.showLoadingDialog(activity, false);
            RegisterVerifyResponseListener listener = new RegisterVerifyResponseListener(this);
            RegisterErrorListener errListener = new RegisterErrorListener(this);

            // The phone number and the client device id are placed into the SMS-code URL template.
            String URL = String.format(ApiUrls.urlSmsCode, phone, SuperwishApplication.getClientDeviceId());
            // The request is queued with this fragment passed as the last argument, and its
            // results go to the two companion listeners.
            RequestManager.addToQueue(new GsonRequest(0, URL,
                    ContractBase.class, null, listener, errListener), this);
        }

    }

    private void initViews(ViewGroup contentView) {
        headBar = (HeadBar) contentView.findViewById(R.id.register_phone_headbar);
        phoneInput = (EditText) contentView.findViewById(R.id.register_phone_number);
        protocolCheckBox = (CheckBox) contentView.findViewById(R.id.register_phone_protoclo_ckb);
        submitButton = (Button) contentView.findViewById(R.id.register_button);
        passwordInput = (EditText) contentView.findViewById(R.id.register_setting_password_input);
        verifyCodeInput = (EditText) contentView.findViewById(R.id.register_verify_code_input);

        sendCodeButton = (Button) contentView.findViewById(R.id.register_send_verify_code);

        // The button starts disabled and half-transparent until the watchers report valid input.
        setSubmitEnabled(false);
        // The timer is built each time the view is created, and onDetach cancels it.
        countDownTimer = new RegisterResendTimer(this, totalMillis, intervalMillis);

        verifyCodeInput.addTextChangedListener(codeWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        // header bar 初始化
        headBar.setOnHeadBarClickListener(headBarListener);

        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(phoneWatcher);

        headBar.setOnHeadBarClickListener(headBarListener);
        contentView.findViewById(R.id.register_phone_protocol_tv).setOnClickListener(this);
        protocolCheckBox.setOnCheckedChangeListener(new RegisterAgreementCheckListener(this));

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
    private void setSubmitEnabled(boolean valid) {
        if (valid) {
            // Alpha 255 draws the background fully opaque, and 127 draws it about half-transparent
            // as the disabled look.
            submitButton.getBackground().setAlpha(255);
            submitButton.setEnabled(true);
        } else {
            submitButton.getBackground().setAlpha(127);
            submitButton.setEnabled(false);
        }
    }

    final void showCommonError() {
        showSnackbar(R.string.api_common_failed_tip, ToastType.ERROR);
    }

    final void showErrorMessage(String message) {
        showSnackbar(message, ToastType.ERROR);
    }

    final void updateSubmitState() {
        // All four conditions must hold: valid phone, valid password, valid code and the agreement
        // box checked.
        setSubmitEnabled(phoneValid && passwordValid && codeValid && protocolCheckBox.isChecked());
    }

    private void submitRegister() {
        phone = phoneInput.getText().toString();
        verifyCode = verifyCodeInput.getEditableText().toString();
        password = passwordInput.getEditableText().toString();
        // Fields are checked in order: phone, then password, then code. The first failure shows
        // its toast and stops the submit.
        if(TextUtils.isEmpty(phone) || !StringUtils.isMobileNumber(phone)) {
            ToastHelper.getInstance().showTypedTip(activity, "手机号格式错误", ToastType.ATTENTION);
            return;
        }
        // The password must pass StringUtils.alwaysValid and be 6 to 18 characters long. Example:
        // "abc12" has 5 characters and is rejected.
        if (TextUtils.isEmpty(password) || !StringUtils.alwaysValid(password)
                || password.length() < 6 || password.length() > 18) {
            ToastHelper.getInstance().showTypedTip(activity, "密码格式错误", ToastType.ATTENTION);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastHelper.getInstance().showTypedTip(activity, "验证码错误", ToastType.ATTENTION);
            return;
        }

        progressDialog = DialogHelper.showLoadingDialog(activity, false);

        RegisterProfileListener listener = new RegisterProfileListener(this);
        RegisterProfileErrorListener errorListener = new RegisterProfileErrorListener(this);
        // Only the password is URL-encoded. The phone, device id and code go into the template as
        // they are.
        String URL = String.format(ApiUrls.urlSignup, phone,
                 SuperwishApplication.getClientDeviceId(), StringUtils.urlEncode(password), verifyCode);
        RequestManager.addToQueue(new GsonRequest(0, URL,
                UserProfile.class, null, listener, errorListener), this);
    }

    final void startCountDown() {
        countDownTimer.start();
        // Clearing the flag makes sendVerifyCode a no-op until it is set true again.
        canSendCode = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_send_verify_code:
                sendVerifyCode();
                break;
            case R.id.register_button:
                // The checkbox is checked again on click. If it is unticked, a snackbar is shown
                // and nothing is submitted.
                if (protocolCheckBox.isChecked()) {
                    submitRegister();
                }
                else {
                    showSnackbar("请阅读并同意超级志愿用户使用协议", ToastType.ATTENTION);
                }
                break;
            case R.id.register_phone_protocol_tv:
                // Opens the bundled agreement page from the app's assets in CustomWebViewActivity.
                // The title and URL are passed as two extras.
                Intent custromWebKit = new Intent(getHostActivity(), CustomWebViewActivity.class);
                custromWebKit.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", getResources().getString(R.string.view_shared_headbar_user_protocol_title));
                custromWebKit.putExtra("BUNDLE_CUSTOM_WEBKIT_URL",
                        "file:///android_asset/protocal.html");
                startActivity(custromWebKit);
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework.
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.fragment_user_registerfragment, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public boolean needsHeadbar() {
        return false;
    }

    @Override
    public void onDetach() {
        // Cancels the timer so its ticks stop once the fragment leaves its activity.
        countDownTimer.cancel();
        super.onDetach();
    }
}
