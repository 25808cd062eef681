/*
 * Drives the second level of a major browser. Each group row is a MajorGroupItem that shows the
 * major's name and an indicator that changes when the group is expanded. Every group has exactly
 * one child row, which holds a nested ListView backed by that group's MajorListAdapter.
 * findChildAdapter, getChildView and onGroupExpanded each create that adapter if it is missing.
 * Expanding a group whose adapter is still empty reports the parent and group majors to the host's
 * listener, and taps in a nested list report the tapped major through MajorItemClickListener.
 */
package com.bratezo.superwish.adapter.major;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratezo.superwish.R;

import java.util.ArrayList;
import java.util.List;

public class SecondLevelMajorAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MajorGroupItem> groups = new ArrayList<MajorGroupItem> ();
    /**
     * Only the host's listener is used, here in onGroupExpanded and in MajorItemClickListener.
     */
    final MajorExpandableAdapter host;

    public SecondLevelMajorAdapter (MajorExpandableAdapter adapter,Context ctx) {
        host = adapter;
        context= ctx;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Matches major_name exactly and returns the first matching position. An empty name or no
     * match gives -1.
     */
    public int indexOfMajor (String major) {
        if (!TextUtils.isEmpty(major)) {
            for (int i = 0; i < groups.size();i++) {
                if (major.equals(groups.get(i).major.major_name)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    public void setGroups (List<MajorGroupItem> gs) {
        groups = gs;
        notifyDataSetChanged();
    }

    /**
     * Uses the same lookup as indexOfMajor but returns the group's child adapter, creating it on
     * first request. getChildView binds this same instance, so majors set through it appear in the
     * group's nested list. An empty name or no match gives null.
     */
    public MajorListAdapter findChildAdapter (String majorName) {
        if (!TextUtils.isEmpty(majorName)) {
            for (MajorGroupItem item : groups) {
                if (majorName.equals(item.major.major_name)) {
                    if (item.childAdapter == null) {
                        item.childAdapter = new MajorListAdapter(context);
                    }
                    return item.childAdapter;
                }
            }
            return null;
        }
        return null;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads through the child adapter. The result is null when the group is out of range, its
        // adapter has not been created yet, or the child position is past that adapter's count.
        if (groupPosition < groups.size()) {
            MajorGroupItem group = groups.get(groupPosition);
            if ((group != null) && (group.childAdapter != null) && (childPosition < group.childAdapter.getCount())) {
                return group.childAdapter.getItem(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ListView listView ;
        // The first use inflates the nested list and attaches its click listener once. A recycled
        // child view gets the same ListView back from its tag.
        if (convertView == null) {
            convertView =  inflater.inflate(R.layout.major_third_level_view, null);
            listView = (ListView) convertView.findViewById(R.id.three_level_list);
            listView.setOnItemClickListener(new MajorItemClickListener(this,listView));
            convertView.setTag(listView);
        }
        else {
            listView = (ListView)convertView.getTag();
        }

        MajorGroupItem group = groups.get(groupPosition);
        // Creating the adapter here means the nested list always has one, even before any majors
        // are set.
        if (group.childAdapter == null) {
            group.childAdapter = new MajorListAdapter(context);
        }

        // The adapter is set on every bind, so a recycled nested list switches to this group's
        // majors.
        listView.setAdapter(group.childAdapter);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always 1, because the single nested ListView holds all of the group's third-level
        // majors.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups != null ? ((groupPosition < groups.size()) ? groups.get(groupPosition) : null) : null;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView name = null;


        if (convertView == null) {
            convertView = inflater.inflate(R.layout.major_second_group_list_item_view, null);
            name = (TextView) convertView.findViewById(R.id.major_name);
            convertView.setTag(name);
        }
        else {
            name = (TextView) convertView.getTag();
        }

        MajorGroupItem major = groups.get(groupPosition);
        if (major != null && major.major != null) {
            name.setText(major.major.major_name);
        }

        // The indicator is not cached in the tag, so it is looked up on every bind.
        View indicator = convertView.findViewById(R.id.group_idicator);
        indicator.setBackgroundResource(isExpanded ? R.drawable.seach_profess_secondrotate_icon : R.drawable.seach_profess_second_icon);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);

        MajorGroupItem group = groups.get(groupPosition);
        // Creates the adapter if needed so that the count check below can run before the child row
        // has ever been drawn.
        if (group.childAdapter == null) {
            group.childAdapter = new MajorListAdapter(context);
        }

        // Fires only while the child adapter is empty. For example, the first expansion sees a
        // count of 0 and reports (parent, group major, null). Once the owner puts 3 majors into
        // that adapter, later expansions see 3 and report nothing.
        if (group.childAdapter.getCount() < 1 && host.listener != null && group != null && group.major != null) {
            host.listener.onMajorSelected(group.parent, group.major, null);
        }
    }
}
