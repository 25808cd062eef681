/*
 * Turns server status codes into app-wide session dialogs. Statuses 16 and 29 each clear the
 * signed-in user and show a dialog that cannot be cancelled, and 29 also posts a SignOutEvent. A
 * true result tells the caller the response was handled and its own logic should be skipped.
 */
package com.bratezo.superwish.helper;

import android.app.Activity;
import android.content.Context;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.SignOutEvent;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.view.widget.CustomDialog;

import de.greenrobot.event.EventBus;

import org.apache.http.util.TextUtils;

public class SessionExpiryHelper {
	/**
	 * The last dialog opened by handleStatusCode, shared by every caller through the static field.
	 */
	private static CustomDialog dialog = null;

	/**
	 * Dismisses only a showing dialog whose context is an Activity that is not finishing, and
	 * ignores any exception. The field is not cleared, so the next handleStatusCode sees a dialog
	 * that is not showing and may open a new one.
	 */
	public static void dismissDialog() {
		try {
			if (dialog != null) {
				if (dialog.isShowing()) {
					if (dialog.getContext() instanceof Activity) {
						Activity activity = (Activity) dialog
								.getContext();
						if (!activity.isFinishing()) {
							dialog.dismiss();
						}
					}

				}
			}
		} catch (Exception ex) {

		}
	}

	public static boolean handleStatusCode(Context context, int statusCode,
			String errorMsg) {
		boolean result = false;
		try {
			// While a session dialog is up, any status counts as handled, so later responses do
			// not open a second dialog or run their own logic.
			if (dialog != null) {
				if (dialog.isShowing()) {
					return true;
				}
			}
			// Without a live Activity no dialog can be shown, so the method returns false. The
			// user profile is then kept, and the caller carries on normally.
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				if (activity.isFinishing()) {
					return false;
				}
			} else {
				return false;
			}
			if (statusCode == 16) { // token 过期
				dialog = DialogHelper.showCustomDialogTwoTexts(context,
						context.getString(R.string.status_time_out_title),
						context.getString(R.string.status_time_out_content),
						new SignOutDialogListener(context));
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				SignInUser.getInstance().clearUserProfile();
				result = true;
			} else if (statusCode == 29) { // 在其他设备登陆
				dialog = DialogHelper
						.showNullSafeCustomDialog(
								context,
								TextUtils.isEmpty(errorMsg) ? context
										.getString(R.string.status_sign_in_other_device_content)
										: errorMsg,
								"", new OtherDeviceDialogListener(context));
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				SignInUser.getInstance().clearUserProfile();
				// 退出登录
				EventBus.getDefault().post(new SignOutEvent());
				result = true;
			}
		} catch (Exception ex) {

		}
		// Other status codes return false. An exception returns whatever result held when it was
		// thrown, so false if dialog creation failed.
		return result;
	}
}
