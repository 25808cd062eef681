/*
 * Builds the settings screen and routes each row's click to a dialog, a server request or another
 * screen. The push setting flows from the wheel picker through requestPushSwitch to
 * PushSwitchResponseListener, which calls applyPushSwitch to store it and configure the push SDK.
 * Logout sends a request, clears the signed-in user and posts SignOutEvent before closing the host
 * activity. The login button is refreshed from SignInUser on view creation, activity creation,
 * each SignInEvent and whenever the fragment is shown again.
 */
package com.bratezo.superwish.fragment.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.bean.SignOutEvent;
import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.helper.VersionUtils;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;
import com.bratezo.superwish.view.widget.LeftRightView;
import com.bratezo.superwish.view.widget.WheelResultListener;
import com.igexin.sdk.PushManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置界面
 *
 */
public class SettingFragment extends BaseFragment implements OnClickListener {

	private static final String TAG = SettingFragment.class.getSimpleName();

    /**
     * Package-private so PushSwitchResponseListener can borrow its context for session-expiry
     * handling.
     */
    HeadBar headBar;

	private LeftRightView clearCacheItem;

	private LeftRightView pushItem;

	private LeftRightView versionUpgradeItem;

	private ImageView versionUpgradeNewTip;

	/**
	 * Package-private because LogoutResponseListener rewrites its text and color after a
	 * successful logout.
	 */
	Button loginOrLogoutButton;

	/**
	 * Labels for the push setting, loaded from a string array; index i holds the label for switch
	 * value i + 1.
	 */
	private List<String> pushSwitchTips;

	private WheelResultListener wheelListener;

	private HeadBarActionListener headBarListener;

	/**
	 * The wheel and head bar listeners are made once here and reused for every dialog and each
	 * created view.
	 */
	public SettingFragment() {
		wheelListener = new PushSwitchPickerListener(this);
		headBarListener = new HeadBarBackListener(this);
	}

	/**
	 * Shows the button with the logout label while a user is signed in and removes it from the
	 * layout otherwise.
	 */
	private void refreshLoginButton() {
		if (SignInUser.getInstance().isSignIn()) {
			loginOrLogoutButton
					.setText(getResources().getText(R.string.login_out_text));
			loginOrLogoutButton.setVisibility(View.VISIBLE);
		} else {
			loginOrLogoutButton.setVisibility(View.GONE);
		}
	}

	private void initViews(View view) {
		headBar = (HeadBar) view.findViewById(R.id.settingfragment_headbar);
		headBar.setOnHeadBarClickListener(headBarListener);
		clearCacheItem = (LeftRightView) view
				.findViewById(R.id.settingfragment_clear_cache_item);
		pushItem = (LeftRightView) view
				.findViewById(R.id.settingfragment_push_item);
		loginOrLogoutButton = (Button) view
				.findViewById(R.id.settingfragment_login_or_logout);
		versionUpgradeItem = (LeftRightView) view
				.findViewById(R.id.settingfragment_version_upgrade_item);
		versionUpgradeNewTip = (ImageView) view
				.findViewById(R.id.settingfragment_version_upgrade_new_tip);
		// The stored flag picks one of two fixed right-hand texts; INVISIBLE keeps the tip's space
		// in the layout.
		if(SettingPrefs.getInstance(getHostActivity()).isNewVersion()) {
			versionUpgradeItem.setRightText("\u53d1\u73b0\u65b0\u7248\u672c");
			versionUpgradeNewTip.setVisibility(View.VISIBLE);
		} else {
			versionUpgradeItem.setRightText("\u5df2\u662f\u6700\u65b0\u7248");
			versionUpgradeNewTip.setVisibility(View.INVISIBLE);
		}
		versionUpgradeItem.setRightTextColor(getResources().getColor(R.color.gray_color));
		versionUpgradeItem.setImageVisibility(View.GONE);

		SignInUser user = SignInUser.getInstance();
		pushSwitchTips = new ArrayList<String>();
		for (String tip : getResources().getStringArray(
				R.array.settingfragment_push_set_tips)) {
			pushSwitchTips.add(tip);
		}
		// The stored switch is 1-based, so value 1 shows the first tip and value 3 the third.
		pushItem.setRightText(pushSwitchTips.get(user.getUserNotifySwitch() - 1));

		pushItem.setOnClickListener(this);
		loginOrLogoutButton.setOnClickListener(this);
	    clearCacheItem.setOnClickListener(this);
		view.findViewById(R.id.settingfragment_feedback_item).setOnClickListener(this);
		view.findViewById(R.id.settingfragment_about_us_item).setOnClickListener(this);
		view.findViewById(R.id.settingfragment_comment_score_item).setOnClickListener(this);
		view.findViewById(R.id.settingfragment_version_upgrade_container).setOnClickListener(this);
		view.findViewById(R.id.settingfragment_account_item).setOnClickListener(this);
		
        refreshLoginButton();
	}

	/**
	 * Sends the logout as a GET whose URL carries the current session id, so it must run before
	 * the profile is cleared.
	 */
	private void requestLogout() {
		Listener<ContractBase> listener = new LogoutResponseListener(this);
		ErrorListener errorListener = new LogoutErrorListener(this);
		final String url = String
				.format(ApiUrls.urlLogout, SignInUser.getInstance()
						.getSessionId());
		GsonRequest<ContractBase> request = new GsonRequest<ContractBase>(
				Method.GET, url, ContractBase.class, null, listener,
				errorListener);
		RequestManager.addToQueue(request, this);
	}

	/**
	 * Posts the chosen value as notify_switch to the profile endpoint; the response listener keeps
	 * the same value so it is applied only after the server accepts it.
	 */
	final void requestPushSwitch(final int notifySwitch) {
		Listener<ContractBase> listener = new PushSwitchResponseListener(this, notifySwitch);
		ErrorListener errorListener = new PushSwitchErrorListener(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("notify_switch", String.valueOf(notifySwitch));
		final String url = String
				.format(ApiUrls.urlSetProfile, SignInUser.getInstance()
						.getSessionId());
		GsonRequest<ContractBase> request = new GsonRequest<ContractBase>(
				Method.POST, url, ContractBase.class, params, listener,
				errorListener);
		RequestManager.addToQueue(request, this);
	}
	
	/**
	 * Stores the value on the signed-in user, updates the row text when the views exist, then
	 * configures the push SDK.
	 */
	final void applyPushSwitch(final int notifySwitch) {
		SignInUser.getInstance().setUserNotifySwitch(notifySwitch);
		if(pushItem != null && pushSwitchTips != null) {
			pushItem.setRightText(pushSwitchTips
					.get(notifySwitch - 1));
		}
		
		// Value 1 turns push on and sets silent time 0, 0; value 2 turns push off; value 3 only
		// sets silent time 23, 7 and leaves on/off unchanged; other values change nothing.
		switch (notifySwitch) {
		case 1:
			PushManager.getInstance().turnOnPush(
					SuperwishApplication.getAppContext());
			boolean setSilentTime1 = PushManager.getInstance().setSilentTime(
					SuperwishApplication.getAppContext(), 0, 0);
			AppLog.logDebug(TAG, "setSilentTime : " + setSilentTime1);
			break;
		case 2:
			PushManager.getInstance().turnOffPush(
					SuperwishApplication.getAppContext());
			break;
		case 3:

			boolean setSilentTime2 = PushManager.getInstance().setSilentTime(
					SuperwishApplication.getAppContext(), 23, 7);
			AppLog.logDebug(TAG, "setSilentTime : " + setSilentTime2);
			break;
		default:
			break;
		}
	}
	
	final void onPushSwitchFailed() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Paired with unregistering in onDestroyView so onEvent receives SignInEvent only while
		// the view exists.
		EventBus.getDefault().register(this);
		refreshLoginButton();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.settingfragment_clear_cache_item:
			// The confirmation dialog hands its result to ClearCacheDialogListener, which clears
			// the image cache.
			DialogHelper.showCustomDialogTwoButtons(
					getHostActivity(),
					"\u6e05\u7406\u7f13\u5b58 ",
					"\u5c06\u6e05\u9664\u5e94\u7528\u6240\u6709\u56fe\u7247\u548c\u89c6\u9891\u3002\u8bf7\u8c28\u614e\u9009\u62e9",
					"\u542c\u8bdd\u653e\u5f03",
					"\u4efb\u6027\u6e05\u9664",
					new ClearCacheDialogListener(this));
			break;
		case R.id.settingfragment_push_item:
			// The wheel opens at the tip currently shown in the push row, found by its position in
			// pushSwitchTips.
			DialogHelper.showWheelDialog(getHostActivity(), pushSwitchTips,
					pushSwitchTips.indexOf(pushItem.getRightText()),
					wheelListener);
			break;
		case R.id.settingfragment_login_or_logout:
			// requestLogout builds its URL from the session id before clearUserProfile runs;
			// SignOutEvent then lets other subscribers react before the screen closes.
			if (SignInUser.getInstance().isSignIn()) {
				SuperwishApplication.getAnalytics().onEvent(
						"Logout");
				requestLogout();
				SignInUser.getInstance().clearUserProfile();
				EventBus.getDefault().post(new SignOutEvent());
				getHostActivity().finish();
			} else {
				// Signed-out users are sent to the login screen; the settings screen closes in
				// both cases.
				ActivityNavigator.openAccountLogin(getHostActivity());
			}
			getHostActivity().finish();
			break;
		case R.id.settingfragment_feedback_item:
			ActivityNavigator.openFeedback(getHostActivity());
			break;
		case R.id.settingfragment_comment_score_item:
			// Opens this package's store page through a market: URI; if no app handles it, the
			// exception is caught and its stack trace printed only in debug builds.
			try {
				SuperwishApplication
						.getAnalytics().onEvent("Praise");
				Uri uri = Uri
						.parse("market://details?id="
								+ getHostActivity().getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception e) {
				if (AppConfig.DEBUG) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.settingfragment_about_us_item:
			ActivityNavigator.openAbout(getHostActivity());
			break;
		case R.id.settingfragment_version_upgrade_container:
			VersionUtils.checkVersion(getHostActivity(), true);
			SuperwishApplication.getAnalytics().onEvent("NewVersion");
			break;
		case R.id.settingfragment_account_item:
			ActivityNavigator.openAccountSafe(getHostActivity());
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setting_settingfragment,
				null);
		initViews(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus delivers SignInEvent here by its method name, so a sign-in elsewhere updates the
	 * button.
	 */
	public void onEvent(SignInEvent event) {
		refreshLoginButton();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Refreshes only when the fragment is shown again, since sign-in state may have changed
		// while it was hidden.
		if (!hidden) {
			refreshLoginButton();
		}
		super.onHiddenChanged(hidden);
	}
}
