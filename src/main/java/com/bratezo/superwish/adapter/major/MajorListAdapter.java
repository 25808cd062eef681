/*
 * Shows a plain list of Major names, one TextView per row, and keeps that TextView itself as the
 * row's tag instead of a holder. SecondLevelMajorAdapter gives each group its own instance and
 * places it in that group's nested ListView.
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

public class MajorListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Major> majors = new ArrayList<Major> ();

    public MajorListAdapter (Context ctx) {
        context = ctx;
        inflater = ( LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list is kept by reference. A null list is accepted, and getCount then reports 0.
     */
    public void setMajors (List<Major> ms) {
        majors = ms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return majors != null ? majors.size () : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position beyond the end returns null instead of throwing.
        return majors != null ? (position < majors.size() ? majors.get(position) : null) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label ;

        // The first use inflates the row and stores its label as the tag. A recycled row reads the
        // label from the tag and skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.major_third_list_item_view, null);
            label = (TextView)convertView.findViewById(R.id.major_name);
            convertView.setTag(label);
        }
        else {
            label = (TextView)convertView.getTag();
        }

        Major major = majors.get(position);
        if (major != null) {
            label.setText(major.major_name);
        }

        return convertView;
    }
}
