/*
 * List adapter over the view's platInfos list, one row per entry; each row is a SharedItemView
 * filled by setData from the entry at its position.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratezo.superwish.bean.SharedPlatInfo;

class SharedPlatAdapter extends BaseAdapter{
    final CustomSharedView view;

    SharedPlatAdapter(CustomSharedView view) {

        this.view = view;
    }

    @Override
    public int getCount() {
        return view.platInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry, so callers needing the data must
        // index platInfos.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SharedPlatInfo plat = view.platInfos.get(position);

        SharedItemView itemView;
        if(convertView == null){
            itemView = new SharedItemView(view.getContext());

        }else{
            // Recycled rows are cast back to SharedItemView, which holds because this adapter
            // creates rows of only that type.
            itemView = (SharedItemView)convertView;
        }

        itemView.setData(plat);
        return itemView;
    }
}
