/*
 * Wheel adapter that shows a list of strings, each in the wheel_name text view of the holo item
 * layout. The list can be swapped with setItems, which notifies the wheel of the change.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.spinnerwheel.adapter.AbstractWheelAdapter;

import java.util.List;

public class WheelStringAdapter extends AbstractWheelAdapter {
    final CustomeWheelView wheelView;
    private List<String> items;

    protected WheelStringAdapter(CustomeWheelView wheelView, Context context, List items) {
        super(context, R.layout.view_wheel_adapter_holo, 0);
        this.wheelView = wheelView;
        setItemTextResource(R.id.wheel_name);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        return super.getItemView(index, cachedView, parent);
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items.get(index);
    }

    /**
     * Keeps the caller's list reference rather than copying it, so the list is shared with the
     * caller.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataChanged();
    }
}
