/*
 * Shows the signed-in user's account security: the bound phone number and, when one is recorded,
 * the source account with its icon. Tapping the phone row opens the bind flow only when no phone
 * is bound. Tapping password opens the change form, or a blocking dialog when no phone is bound.
 * The activity registers with the default EventBus in onCreate, unregisters in onDestroy, and
 * refreshes the phone row on each SignInEvent.
 */
package com.bratezo.superwish.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.LeftRightView;

import de.greenrobot.event.EventBus;

import org.apache.http.util.TextUtils;

public class AccountSafeActivity extends BaseActivity implements
		View.OnClickListener {

	private LeftRightView sourceItem, phoneItem;
	private View sourceItemView;
	private static final String TAG = "AccountSafeActivity";

	private ImageView sourceIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myiflat_accountsafeactivity);
		this.sourceItem = (LeftRightView) findViewById(R.id.accountactivity_src_item);
		this.phoneItem = (LeftRightView) findViewById(R.id.accountactivity_phone_item);
		this.sourceItemView = findViewById(R.id.accountactivity_src_item_view);
		this.sourceIcon = (ImageView) findViewById(R.id.accountactivity_src_icon);
		this.sourceItem.setRightTextColor(Color.parseColor("#0277fb"));
		this.sourceItem.setImageVisibility(View.GONE);

		String phone = SignInUser.getInstance().getUserMobile();
		// Apache's TextUtils.isEmpty treats null and "" alike, so a user with no mobile on file
		// gets the unbound tip either way.
		if (TextUtils.isEmpty(phone)) {
			this.phoneItem.setRightText(getString(R.string.myiflatactivity_no_bind_phone_tip));
		} else {
			this.phoneItem.setRightText(phone);
			// With a phone bound the row's image is hidden, since a phone-row tap then does
			// nothing in onClick.
			this.phoneItem.setImageVisibility(View.GONE);
		}
		
		String accountSrc = SignInUser.getInstance().getAccountSrc();
		String screenName = SignInUser.getInstance().getScreenName();
		AppLog.logInfo(TAG, "accountSrc1 = " + accountSrc + " screenName = " + screenName);
		// Both the source and the screen name are needed. If either is missing, the whole source
		// row is hidden and the phone row drops its divider.
		if (TextUtils.isEmpty(accountSrc) || TextUtils.isEmpty(screenName)) {
			this.sourceItemView.setVisibility(View.GONE);
			this.phoneItem.setShowDivider(false);
		} else {
			this.sourceItem.setRightText(screenName);
			AppLog.logInfo(TAG, "accountSrc2 = " + accountSrc);
			// Only "qq", "weixin" and "weibo" set an icon and label. Any other source shows the
			// screen name but leaves the icon and left text as they were.
			if (accountSrc.equals("qq")) {
				this.sourceIcon.setImageResource(R.drawable.qq_icon);
				this.sourceItem.setLeftText(getString(R.string.myiflatactivity_QQ_tip));
			} else if (accountSrc.equals("weixin")) {
				this.sourceIcon.setImageResource(R.drawable.weichat_icon);
				this.sourceItem.setLeftText(getString(R.string.myiflatactivity_weixin_tip));
			} else if (accountSrc.equals("weibo")) {
				this.sourceIcon.setImageResource(R.drawable.sina_icon);
				this.sourceItem.setLeftText(getString(R.string.myiflatactivity_sina_tip));
			}
		}

		// Listeners go on the row containers, so a tap anywhere in either row reaches onClick.
		findViewById(R.id.accountactivity_phone_container).setOnClickListener(
				this);
		findViewById(R.id.accountactivity_password_container)
				.setOnClickListener(this);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onClick(View v) {
		final String phone = SignInUser.getInstance().getUserMobile();
		switch (v.getId()) {
		case R.id.accountactivity_phone_container:
		case R.id.accountactivity_phone_item:
			if (TextUtils.isEmpty(phone)) {
				Intent intent = new Intent(this,
						RegisterAndLoginActivity.class);
				intent.putExtra("typeKey", 14);
				startActivity(intent);
			}
			break;
		case R.id.accountactivity_password_container:
		case R.id.accountactivity_password_item:
			// Without a bound phone the password form is not opened; the early return skips the
			// navigation below.
			if (TextUtils.isEmpty(phone)) {
				DialogHelper
						.showNonDismissableCustomDialog(this,
								R.string.myiflatactivity_not_bind_phone_tip,
								0, null);
				return;
			}
			ActivityNavigator.openModifyPassword(this);
			break;
		default:
			break;
		}
	}

	/**
	 * EventBus calls this on each SignInEvent. It re-reads the mobile so a newly bound phone shows
	 * up without reopening the screen.
	 */
	public void onEvent(SignInEvent event) {
		String phone = SignInUser.getInstance().getUserMobile();
		if (TextUtils.isEmpty(phone)) {
			this.phoneItem.setRightText(getString(R.string.myiflatactivity_no_bind_phone_tip));
		}else{
			this.phoneItem.setRightText(phone);
			this.phoneItem.setImageVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops events from reaching a destroyed activity and
		// drops the bus's reference to it.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
