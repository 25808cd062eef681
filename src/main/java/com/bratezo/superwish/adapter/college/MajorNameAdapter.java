/*
 * Shows a one-line name for items of mixed types. String items show themselves, Major and
 * CollegeDetailData.MajorSalary items show their major_name, and any other object shows its
 * toString(). Rows reuse a NameViewHolder stored as the view tag.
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

/**
 * 通用的专业名显示Adapter
 * @see CollegeDetailData.MajorSalary
 */
public class MajorNameAdapter extends BaseAdapter {
    private List<?> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Clears the held list in place; because setItems keeps the caller's list by reference, the
     * caller's list is emptied too.
     */
    public void clearItems(){
        if (items != null){
            items.clear();
            notifyDataSetChanged();
        }
    }

    public MajorNameAdapter(Context context){
        super();

        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * A null argument leaves the current items in place.
     */
    public void setItems(List<?> items){
        if (items != null){
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NameViewHolder holder;
        // Each new view is inflated once, and its name view is cached in the tag for recycled
        // reuse.
        if (convertView == null){
            holder = new NameViewHolder();
            convertView = inflater.inflate(R.layout.item_college_relative_major_list_view, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.display_name);
            convertView.setTag(holder);
        }else{
            holder = (NameViewHolder) convertView.getTag();
        }

        Object major = items.get(position);
        // This is the default label for types without a known name field; the instanceof chain
        // below replaces it for the three handled types.
        String name = major.toString();
        if (major instanceof String){
            name = (String)major;
        } else if (major instanceof Major) {
            name = ((Major) major).major_name;
        } else if (major instanceof CollegeDetailData.MajorSalary){
            name = ((CollegeDetailData.MajorSalary) major).major_name;
        }
        holder.nameView.setText(name);
        return convertView;
    }
}
