/*
 * Keeps the second wheel of MyIflatFragment's two-wheel picker dialog in step with the first. When
 * the first wheel moves, it reloads city names for the province now selected, stores them in
 * optionNames and hands them to the second wheel's adapter.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.SchoolDataProvider;
import com.bratezo.superwish.view.widget.CustomTwoWheelView;
import com.bratezo.superwish.view.widget.spinnerwheel.AbstractWheel;
import com.bratezo.superwish.view.widget.spinnerwheel.OnFirstWheelChangedListener;

class CityWheelListener implements OnFirstWheelChangedListener {
    final MyIflatFragment fragment;

    CityWheelListener(MyIflatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        // Changes where the value stays the same are ignored. So is any change while there is no
        // pending dialog, because the second wheel is looked up inside that dialog.
        if (oldValue != newValue && fragment.pendingDialog != null) {
            // A null provinceNames or an index past its end falls back to an empty province name.
            // For example, newValue 3 with only two provinces loads cities for "".
            fragment.optionNames = SchoolDataProvider.getInstance().loadCities(fragment.getHostActivity(),
                    (fragment.provinceNames != null && fragment.provinceNames.size() > newValue) ? (String) fragment.provinceNames.get(newValue) : "");
            CustomTwoWheelView testTwoWheelview = (CustomTwoWheelView) fragment.pendingDialog.findViewById(R.id.dialog_costomer_tow_wheel_view);
            testTwoWheelview.setSecondStringListAdapter(fragment.optionNames);
        }
    }
}
