/*
 * Shows a list of mixed objects as rows with a single name. getView chooses the text by the
 * element's runtime type. setItems replaces the list, and clear empties the current list in place.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.CollegeDetailData;
import com.bratezo.superwish.model.contact.Major;

import java.util.ArrayList;
import java.util.List;

public class MajorAdapter extends BaseAdapter {
    private Context context;
    /**
     * The wildcard lets a list of Strings, Majors or MajorSalary objects be passed without copying
     * it.
     */
    private List<? extends Object> items;
    private LayoutInflater inflater;

    public MajorAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<Object>();
        this.inflater = LayoutInflater.from(this.context);
    }

    public void clear() {
        if (null != items) {
            // Empties the list object currently held, which after setItems is the caller's own
            // list.
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void setItems(List<? extends Object> items) {
        // A null list is ignored and the current items stay shown.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return (null == items ? 0 : items.size());
    }

    @Override
    public Object getItem(int position) {
        return (null == items ? null : items.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MajorNameHolder holder = null;
        if (convertView == null) {
            holder = new MajorNameHolder();
            convertView = inflater.inflate(
                    R.layout.item_college_employ_major_list_view, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.display_name);
            convertView.setTag(holder);
        } else {
            holder = (MajorNameHolder) convertView.getTag();
        }

        Object item = items.get(position);

        // toString is the fallback for any element that is not a String, Major or MajorSalary.
        String displayName = item.toString();

        if(item instanceof String){
            displayName = (String)item;
        }else if(item instanceof Major){
            displayName = ((Major) item).major_name;
        }else if(item instanceof CollegeDetailData.MajorSalary){
            displayName = ((CollegeDetailData.MajorSalary) item).major_name;
        }

        holder.nameView.setText(displayName);

        return convertView;
    }
}
