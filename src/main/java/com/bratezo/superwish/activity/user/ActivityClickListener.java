/*
 * Routes clicks on the supply-info screen: the avatar area opens the image source dialog, the
 * gender row opens a wheel dialog whose result goes to the activity's wheelChangeListener, and the
 * school row starts RegisterAndLoginActivity with typeKey 10.
 */
package com.bratezo.superwish.activity.user;

import android.content.Intent;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.DialogHelper;

class ActivityClickListener implements View.OnClickListener {

	final RegisterSupplyInfoActivity activity;
	ActivityClickListener (RegisterSupplyInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick (View v) {
		switch (v.getId()) {
			case R.id.register_supply_header_container:
				activity.showImageSourceDialog();
				break;
			case R.id.register_supply_user_gender:
				DialogHelper.showWheelDialog(activity, activity.genderList, 0, activity.wheelChangeListener);
				break;
			case R.id.register_supply_user_school:
			{
				Intent i = new Intent(activity, RegisterAndLoginActivity.class);
				i.putExtra("typeKey", 10);
				activity.startActivity(i);
			}
				break;
			default:
				break;
		}
		// Recorded after every click, whichever branch ran, so WheelOkListener can tell which row
		// a confirmed wheel result belongs to.
		activity.clickedViewId = v.getId();
	}
}
