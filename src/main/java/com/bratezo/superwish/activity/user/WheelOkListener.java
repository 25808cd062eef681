/*
 * Applies a confirmed wheel choice to RegisterSupplyInfoActivity, using the activity's
 * clickedViewId to tell the gender wheel from the area wheel. For gender it stores the item index
 * as sex and shows the item's label. For area it reads both wheels of a CustomTwoWheelView and
 * stores province and city. Any result other than Ok changes nothing.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.ConfirmResult;
import com.bratezo.superwish.view.widget.CustomTwoWheelView;
import com.bratezo.superwish.view.widget.CustomeWheelView;
import com.bratezo.superwish.view.widget.WheelResultListener;

class WheelOkListener implements WheelResultListener {

	final RegisterSupplyInfoActivity activity;

	WheelOkListener(RegisterSupplyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWheelResult(CustomeWheelView wheel, ConfirmResult confirmResult) {
		switch (confirmResult) {
		case Ok: {

			switch (activity.clickedViewId) {
                case R.id.register_supply_user_gender:
                    activity.genderView.setRightText(activity.genderList.get(wheel.getCurrentItem()));
                    activity.sex = wheel.getCurrentItem();
                    break;
				case R.id.register_supply_user_area:
					if (wheel instanceof CustomTwoWheelView) {
						CustomTwoWheelView mCustomTwoWheelView = (CustomTwoWheelView) wheel;
						String province;
						String city;
						// Each index is checked against its list: with a provinceList of 3 items
						// and item 5 selected, province becomes an empty string, and a null list
						// gives the same result.
						province = activity.provinceList != null && activity.provinceList.size() > wheel.getCurrentItem() ?
								activity.provinceList.get(wheel.getCurrentItem()) : "";
						city = activity.cityList != null && activity.cityList.size() > mCustomTwoWheelView.getSecondCurrentItem() ?
								activity.cityList.get(mCustomTwoWheelView.getSecondCurrentItem()) : "";
						activity.province = province;
						activity.city = city;
						// Shown as province, two spaces, then city; when both are empty, the row
						// shows only the two spaces.
						activity.areaView.setRightText(province + "  " + city);
					}
					break;
			}
		}
		default:
			break;
		}

	}
}
