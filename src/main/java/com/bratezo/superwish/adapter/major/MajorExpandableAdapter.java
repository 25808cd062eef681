/*
 * Drives a three-level major browser built from nested adapters. Data arrives in stages through
 * updateData, keyed by major names: type 1 replaces the first-level groups, type 2 fills one
 * group's SecondLevelMajorAdapter, and type 3 fills the MajorListAdapter under one second-level
 * entry. Expanding a group that has no second-level data yet asks the MajorSelectListener for it.
 * collapseMajor reaches the nested list through the child row's view tag.
 */
package com.bratezo.superwish.adapter.major;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.view.widget.CustExpListview;

import java.util.ArrayList;
import java.util.List;

/**
 * Each group is a first-level major with exactly one child row. That child row holds a nested
 * CustExpListview driven by the group's SecondLevelMajorAdapter.
 */
public class MajorExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    //一级专业列表
    private List<MajorGroupInfo> groups;
    private LayoutInflater inflater;

    /**
     * Package-visible; it is told when a group needs loading, receiving the first-level major and
     * two nulls.
     */
    MajorSelectListener listener;

    public MajorExpandableAdapter(Context context) {
        this.context = context;
        groups = new ArrayList<MajorGroupInfo>();
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 通过专业名称查找一级专业
     */
    public MajorGroupInfo findGroup(String name) {
        if (!TextUtils.isEmpty(name)) {
            for (MajorGroupInfo group : groups) {
                if (name.equals(group.major.major_name)) {
                    // The nested adapter is created lazily here, so type 2 and type 3 updates have
                    // one to fill even for a group never expanded.
                    if (group.adapter == null) {
                        group.adapter = new SecondLevelMajorAdapter(this, context);
                    }
                    return group;
                }
            }
        }
        return null;
    }

    public void setListener(MajorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 根据专业名称折叠一级或二级专业目录
     *
     * @param major1 一级专业目录名称
     * @param major2 二级专业目录名称，为空则折叠一级专业目录，否则折叠二级专业目录
     * @param list   一级专业目录清单
     */
    public void collapseMajor(String major1, String major2, ExpandableListView list) {
        if (!TextUtils.isEmpty(major1)) {
            if (TextUtils.isEmpty(major2)) {
                int index = indexOfGroup(major1);
                if(index >= 0 && list.isGroupExpanded(index))
                    list.collapseGroup(index);
            } else {
                int index = indexOfGroup(major1);
                // The nested list lives in the group's only child row, so that row's flat position
                // minus the first visible position gives its index among the on-screen children.
                // For example, flat position 7 with first visible 3 gives child 4. The result is
                // -1 when the group is missing or collapsed.
                int flat = index < 0 || !list.isGroupExpanded(index) ? -1 : list.getFlatListPosition(
                        ExpandableListView.getPackedPositionForChild(index, 0)) - list.getFirstVisiblePosition();
                // getChildAt covers only on-screen rows, so a child row scrolled out of view gives
                // null and nothing is collapsed.
                View groupView = flat < 0 ? null : list.getChildAt(flat);
                // getChildView stores the nested CustExpListview as this row's tag, which is what
                // is read back here.
                Object obj = groupView == null ? null : groupView.getTag();
                if (obj != null && obj instanceof CustExpListview) {
                    CustExpListview list2 = (CustExpListview) obj;
                    SecondLevelMajorAdapter adapter = (SecondLevelMajorAdapter) list2.getExpandableListAdapter();
                    index = adapter.indexOfMajor(major2);
                    if (index >= 0)
                        list2.collapseGroup(index);
                }
            }
        }
    }

    /**
     * 更新专业名称列表数据
     *
     * @param majors 专业列表
     * @param major1 一级专业目录名称，type为2或3时使用
     * @param major2 二级专业目录名称，type为3时使用
     * @param type   1代表更新一级专业，2代表更新二级专业，3代表更新三级专业
     */
    public void updateData(List<Major> majors, String major1, String major2, int type) {
        if (type == 1) {
            // Type 1 drops every group, together with its nested adapter and loaded data, and
            // rebuilds the groups empty.
            groups.clear();
            for (Major major : majors) {
                MajorGroupInfo info = new MajorGroupInfo();
                info.major = major;
                groups.add(info);
            }
            notifyDataSetChanged();
        } else if (type == 2) {
            MajorGroupInfo info = findGroup(major1);
            if (info != null) {
                List<MajorGroupItem> items = new ArrayList<>();
                for (Major major : majors) {
                    MajorGroupItem item = new MajorGroupItem();
                    item.major = major;
                    // Each second-level item keeps a link to its first-level parent major.
                    item.parent = info.major;
                    items.add(item);
                }
                ((SecondLevelMajorAdapter) info.adapter).setGroups(items);
                // Notifying the outer adapter rebinds the visible child row, which sets the nested
                // adapter on its list again.
                notifyDataSetChanged();
            }
        } else if (type == 3) {
            MajorGroupInfo info = findGroup(major1);
            if (info != null) {
                // An unknown major2 gives null and the majors are not stored, but the nested
                // adapter is still refreshed.
                MajorListAdapter adapter = ((SecondLevelMajorAdapter) info.adapter).findChildAdapter(major2);
                if(adapter != null)
                    adapter.setMajors(majors);
                ((SecondLevelMajorAdapter) info.adapter).notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据专业名称返回一级专业在groups列表中的位置
     *
     * @param major1 一级专业目录名称
     * @return 专业目录在groups列表中的位置
     */
    public int indexOfGroup(String major1) {
        // Linear search by exact name; a null or empty name, or no match, gives -1.
        if (!TextUtils.isEmpty(major1)) {
            for (int i = 0; i < groups.size(); i++) {
                MajorGroupInfo group = groups.get(i);
                if (major1.equals(group.major.major_name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the nested adapter's group at childPosition, or null when the group, its adapter
        // or that index is missing.
        if (groupPosition < groups.size()) {
            MajorGroupInfo info = groups.get(groupPosition);
            if (info != null && info.adapter != null && childPosition < info.adapter.getGroupCount()) {
                return info.adapter.getGroup(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        CustExpListview list;
        // The nested list is cached as the inflated row's tag; collapseMajor relies on that same
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.major_send_level_view, null);
            list = (CustExpListview) convertView
                    .findViewById(R.id.two_level_list);
            convertView.setTag(list);
        } else {
            list = (CustExpListview) convertView.getTag();
        }

        MajorGroupInfo group = groups.get(groupPosition);
        // Lazy creation matches findGroup, so a group keeps one SecondLevelMajorAdapter and its
        // data across rebinds of recycled rows.
        if(group.adapter == null){
            group.adapter = new SecondLevelMajorAdapter(this, context);
        }
        list.setAdapter(group.adapter);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child: the row that holds the nested list.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groups != null && groupPosition < groups.size())
            return groups.get(groupPosition);
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        TextView text;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.major_first_list_item_view, null);
            text = (TextView) convertView.findViewById(R.id.major_name);
            convertView.setTag(text);
        } else {
            text = (TextView) convertView.getTag();
        }
        MajorGroupInfo info = groups.get(groupPosition);
        if(info != null && info.major != null) {
            text.setText(info.major.major_name);
        }
        // The indicator is looked up on every bind, and its background follows isExpanded.
        View image = convertView.findViewById(R.id.group_idicator);
        image.setBackgroundResource(isExpanded ? R.drawable.seach_profess_firstrotate_icon :
                R.drawable.seach_profess_first_icon);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);

        MajorGroupInfo info = groups.get(groupPosition);
        if(info.adapter == null){
            info.adapter = new SecondLevelMajorAdapter(this, context);
        }
        // Only a group with no second-level items asks the listener to load them, so expanding
        // again after data has arrived triggers no new request.
        if(info.adapter.getGroupCount() < 1 && listener != null){
            if(info != null && info.major != null)
                listener.onMajorSelected(info.major, null, null);
        }
    }


}
