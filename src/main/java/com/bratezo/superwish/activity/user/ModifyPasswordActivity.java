/*
 * Lets a signed-in user change their password. Watcher and listener objects built with this
 * activity reach its package-private fields. submitPasswordChange reads the password strings and
 * validity flags and sends both passwords hashed, with the session id formatted into the URL. The
 * response objects it creates get this activity; onChangeSucceeded then toasts and closes the
 * screen, while onChangeFailed toasts and leaves it open.
 */
package com.bratezo.superwish.activity.user;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 *
 */
public class ModifyPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	HeadBar headBar;
	private EditText oldPasswordInput, newPasswordInput;//旧密码,新密码输入框
	TextView modifyTip, newPasswordTip;
	private TextView forgetView;
	String oldPassword, newPassword;
	/**
	 * Both flags start false, so submitPasswordChange does nothing until both have been set true.
	 */
	boolean oldPasswordValid = false, newPasswordValid = false;

	/**
	 * 标题栏事件响应
	 */
	private HeadBarActionListener headBarListener = new ModifyPasswordHeadBarListener(
			this);

	/**
	 * 旧密码输入框文字变化事件
	 */
	private TextWatcher oldPasswordWatcher = new OldPasswordWatcher(this);

	/**
	 * 新密码输入框文字变化事件
	 */
	private TextWatcher newPasswordWatcher = new NewPasswordWatcher(this);

	final void submitPasswordChange() {
		// If either flag is false, the call ends with no request and no message.
		if (!oldPasswordValid || !newPasswordValid) {
			return;
		}

		// 发送提交改密请求
		ChangePasswordResponseListener listener = new ChangePasswordResponseListener(
				this);
		ChangePasswordErrorListener errorListener = new ChangePasswordErrorListener(this);
		Map<String, String> parameters = new HashMap<String, String>();
		// Both values pass through AppUtils.hashString, so neither password is sent as typed.
		parameters.put("old_password", AppUtils.hashString(oldPassword));
		parameters.put("new_password", AppUtils.hashString(newPassword));	
		// The current session id is formatted into the urlUpdatePassword template.
		GsonRequest<ContractBase> request = new GsonRequest<ContractBase>(
				1, String.format(
						ApiUrls.urlUpdatePassword,
						SignInUser.getInstance().getSessionId()),
				ContractBase.class, parameters, listener, errorListener);
		RequestManager.addToQueue(request, this);
	}
	
	// 提交成功，提示成功并回退
	final void onChangeSucceeded() {
		showToastWithType(R.string.api_common_success_tip, ToastType.DONE);
		// finish after the toast returns the user to the previous screen.
		finish();
	}

	// 提交失败，提示错误
	final void onChangeFailed() {
		showToastWithType(R.string.api_common_failed_tip, ToastType.ERROR);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myiflat_modifypassword_forget_textview:
			ActivityNavigator.openRecoverPassword(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myiflat_modifypasswordactivity);
		headBar = (HeadBar) findViewById(R.id.myiflat_modifypassword_headbar);
		oldPasswordInput = (EditText) findViewById(R.id.myiflat_oldpassword_input);
		newPasswordInput = (EditText) findViewById(R.id.myiflat_newpassword_input);
		modifyTip = (TextView) findViewById(R.id.myiflat_modifypassword_tip);
		newPasswordTip = (TextView) findViewById(R.id.myiflat_newpassword_tip);
		forgetView = (TextView) findViewById(R.id.myiflat_modifypassword_forget_textview);
		TextPaint textPaint=forgetView.getPaint();
		// setFlags replaces every existing paint flag, which is why anti-aliasing is switched back
		// on right after the underline is set.
		textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		textPaint.setAntiAlias(true);
		oldPasswordInput.addTextChangedListener(oldPasswordWatcher);
		newPasswordInput.addTextChangedListener(newPasswordWatcher);
		forgetView.setOnClickListener(this);
		headBar.setOnHeadBarClickListener(headBarListener);
		// The head bar's right text starts in the disabled colour.
		headBar.getRightTextView().setTextColor(getResources().getColor(R.color.header_disenable_color));
	}

}
