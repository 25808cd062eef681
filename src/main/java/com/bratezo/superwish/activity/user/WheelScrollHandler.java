/*
 * Receives first-wheel change events for RegisterSupplyInfoActivity and returns at once when the
 * old and new index are equal or when the activity's dialog field is non-null.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.view.widget.spinnerwheel.AbstractWheel;
import com.bratezo.superwish.view.widget.spinnerwheel.OnFirstWheelChangedListener;

class WheelScrollHandler implements OnFirstWheelChangedListener{

	final RegisterSupplyInfoActivity activity;
	 WheelScrollHandler(RegisterSupplyInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onChanged (AbstractWheel paramAbstractWheel, final int oldValue,
			final int newValue) {
		if (oldValue == newValue ) {
			return;
		}

		if (activity.dialog != null) {
			return;
		}
	}
}
