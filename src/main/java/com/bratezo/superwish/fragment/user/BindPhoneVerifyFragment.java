/*
 * Screen for entering the code sent to a phone that is being bound to the signed-in account.
 * bindViews underlines the resend link and starts a 60-second BindPhoneCountDownTimer straight
 * away. The resend link sends a new code only while canResend is true. verifyCode sends the
 * entered code and the session id as a GET; onVerifySuccess then opens RegisterAndLoginActivity
 * with typeKey 16 and finishes the current host, while onVerifyFailed shows a dialog. The listener
 * objects are each built with this fragment and share its package-private fields.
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

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import org.apache.http.util.TextUtils;

/**
 * 输入验证码
 */
public class BindPhoneVerifyFragment extends BaseFragment implements View.OnClickListener {

    private EditText codeInput;

    TextView errorTip;

    TextView sendCodeTip;

    HeadBar headBar;

    private String code;

    private BindPhoneCountDownTimer countDownTimer;

    private long countDownMillis = 60*1000;
    private long tickInterval = 1000;

    /**
     * Starts false, so the resend link does nothing until the flag is set; onCountDownFinished
     * sets it back to false.
     */
    boolean canResend = false;

    boolean verifying = false;

    private HeadBarActionListener headBarListener = new VerifyTitleBarListener(this);
    private TextWatcher codeWatcher = new VerifyCodeWatcher(this);


    final void verifyCode(){
        code = codeInput.getEditableText().toString();
        // An empty code stops here with a tip and no request; any non-empty code is sent, with no
        // length check.
        if (TextUtils.isEmpty(code)){
            errorTip.setText(R.string.dialog_verify_empty_tip);
            return;
        }
        // Clears any earlier tip before the request, so an old message does not stay on screen
        // next to the new result.
        errorTip.setText("");

        VerifyCodeListener successListener = new VerifyCodeListener(this);
        VerifyCodeErrorListener errorListener = new VerifyCodeErrorListener(this);
        String apiUrl = String.format(ApiUrls.urlBindVerify, code, SignInUser.getInstance().getSessionId());
        // 0: GET
        GsonRequest request = new GsonRequest(0, apiUrl, ContractBase.class, null, successListener, errorListener);
        RequestManager.addToQueue(request, this);
    }

    /**
     * 绑定view
     */
    private void bindViews(ViewGroup viewGroup){
        headBar = (HeadBar) viewGroup.findViewById(R.id.register_verify_phone_headbar);
        codeInput = (EditText)viewGroup.findViewById(R.id.register_verify_code_input);
        sendCodeTip = (TextView) viewGroup.findViewById(R.id.register_verify_code_tip);
        errorTip = (TextView) viewGroup.findViewById(R.id.verify_error_tip);
        TextPaint tp = sendCodeTip.getPaint();
        // setFlags replaces all the paint flags with UNDERLINE_TEXT_FLAG alone, which is why
        // anti-aliasing is turned back on right after it.
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tp.setAntiAlias(true);

        countDownTimer = new BindPhoneCountDownTimer(this, countDownMillis, tickInterval);
        // The countdown begins as soon as the views are bound, before any resend is possible.
        countDownTimer.start();

        headBar.setTitle(getResources().getString(R.string.register_verify_code_text));
        headBar.getRightTextView().setTextColor(getResources().getColor(R.color.header_disenable_color));
        codeInput.addTextChangedListener(codeWatcher);
        headBar.setOnHeadBarClickListener(headBarListener);
        sendCodeTip.setOnClickListener(this);
    }

    /**
     * 验证成功
     */
    final void onVerifySuccess(){
        // A response that arrives after the fragment has detached finds no host and does nothing.
        if (null != getHostActivity()) {
            Intent intent = new Intent(getHostActivity(), RegisterAndLoginActivity.class);
            intent.putExtra("typeKey", 16);
            startActivity(intent);
            // The new activity is started first, and then this host is finished unless it is
            // already finishing.
            if (!getHostActivity().isFinishing()) {
                getHostActivity().finish();
            }
        }
    }

    /**
     * 验证失败的弹窗
     */
    final void onVerifyFailed(){
        DialogHelper.showNullSafeCustomDialog(getHostActivity(), getString(R.string.dialog_verify_fiald_tip), "", null);
    }

    /**
     * 重发验证码
     */
    private void resendCode(){
        errorTip.setText("");
        SendCodeListener successListener = new SendCodeListener(this);
        SendCodeErrorListener errorListener = new SendCodeErrorListener(this);
        // The code is resent to the number held as GlobalData's registration phone number, not to
        // anything typed on this screen.
        String apiUrl = String.format(ApiUrls.urlBindTelnum, GlobalData.getInstance().getRegisterPhoneNumber(),
                SignInUser.getInstance().getSessionId());
        GsonRequest request = new GsonRequest(0, apiUrl, ContractBase.class, null, successListener, errorListener);
        RequestManager.addToQueue(request, this);
    }

    /**
     * 重发验证码失败
     */
    final void onResendFailed(){
        errorTip.setText(R.string.dialog_send_code_error_tip);
    }


    /**
     * 重新开始倒计时，重发不可点
     */
    final void onCountDownFinished(){
        // Restarts the 60-second countdown, turns resend off and greys the link.
        countDownTimer.start();
        canResend = false;
        sendCodeTip.setTextColor(Color.parseColor("#787878"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_verify_code_tip :
                if (canResend) {
                    resendCode();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v =(ViewGroup) inflater.inflate(R.layout.fragment_user_bindphoneverifyfragment, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onDetach(){
        // Stops ticks from reaching this fragment once it has left its activity.
        countDownTimer.cancel();
        super.onDetach();
    }

}
