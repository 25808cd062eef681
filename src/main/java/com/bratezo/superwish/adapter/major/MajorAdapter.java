/*
 * List adapter for majors that shows each major's name with one of two divider views: one for
 * inner rows and another only under the last row. The list is null until the first addMajor or
 * setMajors call. setMajors keeps the caller's list by reference, so clearMajors and removals also
 * change that list.
 */
package com.bratezo.superwish.adapter.major;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Major;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业的adapter
 */
public class MajorAdapter extends BaseAdapter {
	/**
	 * getCount reports 0 while this is null, so getView is not reached for an unset list.
	 */
	private List<Major> majors;
    private Context context;

    private LayoutInflater inflater;

    public MajorAdapter(Context context){
        super();
        this.context = context;

        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Returns null when the list is unset or the index is at or past its end.
     */
    public Major getMajor(int index){
        if (majors != null && index < majors.size()) {
            return majors.get(index);
        }else{
            return null;
        }
    }

    public void clearMajors(){
        if(majors != null){
            majors.clear();
            notifyDataSetChanged();
        }
    }

    public void addMajor(Major major){
        if (majors == null)
            majors = new ArrayList<Major>();
        majors.add(major);
        notifyDataSetChanged();
    }

    public void setMajors(List<Major> list){
        // Null is accepted and shows as an empty list, since getCount then returns 0.
        majors = list;
        notifyDataSetChanged();
    }

    public void removeMajorById(int id){
        // Removes only the first major with that id and returns right away, so iteration never
        // resumes over the changed list.
        for (Major major : majors){
            if (major.major_id == id){
                this.removeMajor(major);
                return;
            }
        }
    }

    public void removeMajor(Major major){
        if (majors != null) {
            majors.remove(major);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return majors == null ? 0 : majors.size();
    }

    @Override
    public Object getItem(int position) {
        return getMajor(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MajorViewHolder holder;
        if (convertView == null){
            holder = new MajorViewHolder();
            convertView = inflater.inflate(R.layout.item_major_list_view, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.major_item_view_name);
            holder.partLine = convertView.findViewById(R.id.major_item_view_part_line);
            holder.fullLine = convertView.findViewById(R.id.major_item_view_full_line);
            convertView.setTag(holder);
        }else{
            holder = (MajorViewHolder)convertView.getTag();
        }

        Major major = majors.get(position);
        if (major != null) {
            // A null major_name is shown as empty text, so the recycled row does not keep the
            // previous name.
            holder.nameView.setText(major.major_name == null ? "" : major.major_name);
        }
        // Only the last row shows the full divider (with 5 rows, position 4), while all others
        // show the partial one. Both are set on every bind because rows are recycled.
        if (position == getCount() - 1){
            holder.fullLine.setVisibility(View.VISIBLE);
            holder.partLine.setVisibility(View.GONE);
        }else{
            holder.partLine.setVisibility(View.VISIBLE);
            holder.fullLine.setVisibility(View.GONE);
        }

        return convertView;
    }
}
