/*
 * Shows a list of college id strings as comparison rows, one CollegeCompareItemView per id.
 * setData replaces the list and refreshes the view; getView hands each id to the row view.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratezo.superwish.view.college.CollegeCompareItemView;

import java.util.List;

public class CollegeCompareAdapter extends BaseAdapter {
    private List<String> data;

    private Context context;

    public CollegeCompareAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> ids) {
        this.data = ids;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the id string held at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollegeCompareItemView itemView = null;
        // A recycled view is reused only if it is already a CollegeCompareItemView; any other view
        // type is replaced with a new one.
        if (convertView == null || !(convertView instanceof CollegeCompareItemView)) {
            itemView = new CollegeCompareItemView(context);
        } else {
            itemView = (CollegeCompareItemView) convertView;
        }

        // data cannot be null when this runs, because getCount returns 0 while data is null and
        // the list then asks for no rows.
        itemView.setData(data.get(position));

        return itemView;
    }
}
