/*
 * Shows the about screen, filling its version label from the about_app_version string resource and
 * the app's version name.
 */
package com.bratezo.superwish.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.util.AppUtils;

public class AboutActivity extends BaseActivity {
	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutativity);

		this.versionText = (TextView) this.findViewById(R.id.about_version);
		// The version name appears only if the resource string holds a format placeholder such as
		// %s; extra arguments are otherwise ignored.
		this.versionText.setText(String.format(this.getResources().getString(
				R.string.about_app_version), AppUtils.getVersionName(this)));
	}


}
