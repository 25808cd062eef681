/*
 * Screen for binding a phone number and password to the signed-in account. The user types a phone
 * number and asks for a code, then enters the code and a password. The watchers and the click
 * listener are each built with this fragment and share its package-private flags phoneValid,
 * passwordValid and codeValid, and refreshConfirmButton enables confirm only when all three are
 * true. requestSendCode sends a GET, and startCountDown blocks resending while a 60-second
 * ResendCodeTimer runs. submitBind checks the input locally, then POSTs the hashed password and
 * the code; onBindSuccess clears the new-user preference, stores the phone number, posts
 * SignInEvent and finishes the host.
 */
package com.bratezo.superwish.fragment.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.TextUtils;

/**
 * 绑定手机
 */
public class BindPhoneFragment extends BaseFragment {

    Button sendCodeButton;
    EditText phoneInput;
    private EditText verifyCodeInput;
    private EditText passwordInput;
    private Button confirmButton;
    private HeadBar headBar;

    /**
     * Read from the arguments in onCreateView; the values 1002 and 1003 change the head bar's left
     * button type.
     */
    private int skipTag;

    private String sendCodeUrl;
    private String bindUrl;

    /**
     * A 60 000 ms countdown that ticks every 1000 ms, which gives 60 ticks before the timer
     * finishes.
     */
    private long countDownMillis = 60*1000;
    private long tickInterval = 1000;
    private ResendCodeTimer countDownTimer;

    boolean canSendCode = true;
    boolean phoneValid = false;
    boolean passwordValid = false;
    boolean codeValid = false;

    Dialog loadingDialog;

    String phoneNumber;
    String password;


    private View.OnClickListener clickListener = new BindPhoneClickListener(this);
    private TextWatcher phoneWatcher = new BindPhoneTextWatcher(this);
    private TextWatcher codeWatcher = new BindPhoneCodeWatcher(this);
    private TextWatcher passwordWatcher = new BindPhonePasswordWatcher(this);
    private HeadBarActionListener headBarListener = new BindPhoneHeaderListener(this);


    /**
     * The non-short-circuit & on booleans gives the same result as &&; for example, a valid phone
     * and code with an invalid password gives false, so confirm stays disabled.
     */
    final void refreshConfirmButton(){setConfirmEnabled(phoneValid & passwordValid & codeValid);}


    private void bindViews(ViewGroup viewGroup){
        headBar = (HeadBar) viewGroup.findViewById(R.id.register_phone_headbar);
        // Depends on onCreateView having read skipTag from the arguments, which it does before it
        // calls bindViews.
        if (skipTag == 1002 || skipTag == 1003) {
            headBar.setLeftButtonType(0);
        }
        phoneInput = (EditText)viewGroup.findViewById(R.id.reset_phone_number);
        passwordInput = (EditText)viewGroup.findViewById(R.id.reset_password_input);
        confirmButton = (Button)viewGroup.findViewById(R.id.reset_button);
        verifyCodeInput = (EditText)viewGroup.findViewById(R.id.reset_verify_code_input);
        sendCodeButton = (Button)viewGroup.findViewById(R.id.reset_send_verify_code);

        phoneInput.addTextChangedListener(phoneWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        verifyCodeInput.addTextChangedListener(codeWatcher);
        headBar.setOnHeadBarClickListener(headBarListener);

        headBar.setTitle(getResources().getString(R.string.myiflatactivity_bind_phone_title));
        setConfirmEnabled(false);
        // The timer is created here but is only started by startCountDown.
        countDownTimer = new ResendCodeTimer(this, countDownMillis, tickInterval);

        confirmButton.setText("确认");
        sendCodeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    private void setConfirmEnabled(boolean enable) {
        if (enable) {
            // 255 is fully opaque and 127 is about half, so a disabled button looks faded; the
            // disabled branch leaves the text colour as it was.
            confirmButton.getBackground().setAlpha(255);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
            confirmButton.setEnabled(true);
        } else {
            confirmButton.getBackground().setAlpha(127);
            confirmButton.setEnabled(false);
        }
    }

    /**
     * 发送验证码
     */
    final void requestSendCode(){
        if (canSendCode){
            phoneNumber = phoneInput.getText().toString();
            // Empty text is rejected before StringUtils.isMobileNumber is called, and a bad number
            // returns before any dialog or request is created.
            if (TextUtils.isEmpty(phoneNumber) || !StringUtils.isMobileNumber(phoneNumber)) {
                ToastHelper.getInstance().showTypedTip(activity, "手机号格式错误", ToastType.ATTENTION);
                return;
            }
            // The dialog cannot be cancelled (false) and is kept in a package-private field, so
            // classes built with this fragment can reach it after the request ends.
            loadingDialog = DialogHelper.showLoadingDialog(activity, false);

            BindPhoneSuccessListener successListener = new BindPhoneSuccessListener(this);
            BindPhoneErrorListener errorListener = new BindPhoneErrorListener(this);
            // The phone number and the session id fill the placeholders of urlBindTelnum in that
            // order.
            sendCodeUrl = String.format(ApiUrls.urlBindTelnum, phoneNumber, SignInUser.getInstance().getSessionId());
            // 0: GET
            GsonRequest request = new GsonRequest(0, sendCodeUrl, ContractBase.class, null, successListener, errorListener);
            RequestManager.addToQueue(request, this);
        }
    }

    /**
     * 确认绑定
     */
    final void submitBind() {
        // The checks run in the order phone, password, code; the first one that fails shows its
        // own toast and returns without sending a request.
        phoneNumber = this.phoneInput.getText().toString();
        String verifyCode = this.verifyCodeInput.getEditableText().toString();
        password = this.passwordInput.getEditableText().toString();
        if (TextUtils.isEmpty(phoneNumber) || !StringUtils.isMobileNumber(phoneNumber)) {
            ToastHelper.getInstance().showTypedTip(activity, "手机号格式错误", ToastType.ATTENTION);
            return;
        }
        // The length bounds are inclusive: 6 and 18 characters pass, while 5 or 19 characters are
        // rejected.
        if (TextUtils.isEmpty(password) || !StringUtils.alwaysValid(password) || password.length() < 6 || password.length() > 18){
            ToastHelper.getInstance().showTypedTip(activity, "密码格式错误", ToastType.ATTENTION);
            return;
        }
        // The code must be exactly 4 characters, so "123" and "12345" both fail.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 4) {
            ToastHelper.getInstance().showTypedTip(activity, "验证码错误", ToastType.ATTENTION);
            return;
        }

        loadingDialog = DialogHelper.showLoadingDialog(activity, false);

        BindPhoneRegisterListener registerListener = new BindPhoneRegisterListener(this);
        BindPhoneRegisterErrorListener errorListener = new BindPhoneRegisterErrorListener(this);

        // The phone number is not in this POST's body or URL; it is kept in the phoneNumber field
        // for onBindSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("password", AppUtils.hashString(password));
        params.put("verify_code", verifyCode);
        bindUrl = String.format(ApiUrls.urlRegisterV2Bind, SignInUser.getInstance().getSessionId());
        GsonRequest request = new GsonRequest(1, bindUrl, ContractBase.class, params, registerListener, errorListener);
        RequestManager.addToQueue(request, this);
    }




    /**
     * 绑定成功的处理
     */
    final void onBindSuccess(){
        Context context = getHostActivity();
        // commit writes the new_user flag synchronously to the private isNewUser preferences
        // before the screen closes.
        context.getSharedPreferences("isNewUser", Context.MODE_PRIVATE).edit().putBoolean("new_user", false).commit();
        showSnackbar(R.string.api_common_success_tip, ToastType.DONE);
        SignInUser.getInstance().setUserMobile(phoneNumber);
        EventBus.getDefault().post(new SignInEvent());
        if (getHostActivity()!=null){
            getHostActivity().finish();
        }
    }

    final void startCountDown(){
        // canSendCode is cleared right after start, so later calls to requestSendCode are ignored
        // until the flag is set to true again.
        countDownTimer.start();
        canSendCode = false;
    }

    final void onBindFailed(){
        showSnackbar(R.string.api_common_failed_tip, ToastType.ERROR);
    }


    private void showKeyboard(){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(phoneInput,InputMethodManager.SHOW_FORCED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v =(ViewGroup) inflater.inflate(R.layout.fragment_user_resetphonefragment, container, false);
        skipTag = getArguments().getInt("skipTag");
        bindViews(v);
        return v;
    }

    @Override
    public void onDetach(){
        // Cancelling here stops further ticks from reaching this fragment after it leaves its
        // activity.
        countDownTimer.cancel();
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
    }

}
