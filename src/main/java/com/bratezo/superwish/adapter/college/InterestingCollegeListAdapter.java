/*
 * Backs the followed-colleges list. It holds the college rows plus two id lists shared with this
 * package's listeners: selectedIds for rows checked in select mode, and focusedIds for colleges
 * with an unfollow request under way. getView binds each recycled row and installs fresh listeners
 * on every bind. In select mode a row shows a checkbox restored from selectedIds, and otherwise it
 * shows the unfollow button. Removing a college clears it from both id lists.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.util.EvaluationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校列表Adapter
 */
public class InterestingCollegeListAdapter extends BaseAdapter {
    private List<College> colleges;

    /**
     * Package-visible because the listeners cast it to MyFocusActivity for toasts and pass it into
     * the network request.
     */
    Context context;
    private LayoutInflater inflater;

    /**
     * When true, rows show checkboxes and toggle on click instead of showing the unfollow button;
     * setSelectMode rebinds every row.
     */
    private boolean inSelectMode;
    CheckChangeListener selectionListener;


    public InterestingCollegeListAdapter(Context context){
        super();

        this.context = context;
        colleges = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        selectedIds = new ArrayList<>();
        focusedIds = new ArrayList<>();
    }

    /**
     * Builds one tag label sized from dimension resources; the right margin of 10 is raw pixels,
     * not a resource.
     */
    private View createTagView(String tag) {
        int tagViewHeight = context.getResources().getDimensionPixelOffset(R.dimen.college_tag_height);

        TextView view = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, tagViewHeight);
        params.rightMargin = 10;
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.college_tag_padding);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.list_label_bg);
        view.setPadding(padding, 0, padding, 0);
        view.setLayoutParams(params);
        view.setTextColor(context.getResources().getColor(R.color.gray_text_color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
        		context.getResources().getDimension(R.dimen.college_tag_text_size));
        view.setText(tag);
        return view;
    }

    public College getCollege(int index){
        if (colleges != null && index >= 0 && index < colleges.size()) {
            return colleges.get(index);
        }else{
            return null;
        }
    }

    public void setSelectionListener(CheckChangeListener listener){
        selectionListener = listener;
    }

    public void addCollege(College college){
        if (colleges == null)
            colleges = new ArrayList<>();
        colleges.add(college);
        notifyDataSetChanged();
    }

    public void setColleges(List<College> list){
        // A null list is ignored so the current rows stay; a non-null list is kept by reference,
        // so later changes here also change the caller's list.
        if (list != null){
            colleges = list;
            notifyDataSetChanged();
        }
    }

    public void setSelectMode(boolean inSelectMode){
        this.inSelectMode = inSelectMode;
        notifyDataSetChanged();
    }

    public boolean isSelectMode(){
        return this.inSelectMode;
    }

    /**
     * Removes only the first college with that id and returns at once, so the loop never resumes
     * over the list it just changed.
     */
    public void removeCollegeById(int id){
        for (College college : colleges){
            if (college.college_id == id){
                this.removeCollege(college);
                return;
            }
        }
    }

    public void removeCollege(College college){
        if (colleges != null) {
            colleges.remove(college);
            notifyDataSetChanged();
        }
        // Both id lists drop the college even if it was not among the rows, so no stale selection
        // or pending mark remains.
        if(focusedIds.contains(college.college_id)){
            focusedIds.remove(Integer.valueOf(college.college_id));
        }
        if(selectedIds.contains(college.college_id)){
            selectedIds.remove(Integer.valueOf(college.college_id));
        }
    }
    /**
     * 需要选择两个学校时，可以用这个函数判断
     */
    public boolean hasMultipleSelected(){
        return selectedIds != null ? selectedIds.size() >= 2 : false;
    }

    /**
     * Ids of checked rows in the order they were checked; CollegeCheckListener keeps each id at
     * most once.
     */
    List<Integer> selectedIds;
    /**
     * Ids whose unfollow request has started; CollegeFocusClickListener skips these.
     */
    List<Integer> focusedIds;
    /**
     * Unboxes selectedIds into a new array; an empty selection gives a zero-length array, never
     * null.
     */
    public int[] getSelectedIds(){
        int[] result = new int[0];
        int size = selectedIds.size();
        if (size > 0){
            Integer[] tmp = new Integer[size];
            selectedIds.toArray(tmp);
            result = new int[tmp.length];
            for (int i = 0; i < tmp.length; i++){
                result[i] = tmp[i];
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return colleges == null ? 0 : colleges.size();
    }

    @Override
    public Object getItem(int position) {
        return getCollege(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout once and caches its views in a CheckableItemHolder tag
        // that recycled rows reuse.
        if (convertView == null){
            CheckableItemHolder holder = new CheckableItemHolder();
            convertView = inflater.inflate(R.layout.item_interesting_college, null);

            holder.image = (ImageView)convertView.findViewById(R.id.college_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.college_name);
            holder.detailView = (TextView)convertView.findViewById(R.id.admisson_prob);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.admission_score);
            holder.tagView = (TextView)convertView.findViewById(R.id.interest_add);

            holder.container = (LinearLayout)convertView.findViewById(R.id.tag_container);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.interest_compare_add);

            convertView.setTag(holder);
        }
        CheckableItemHolder holder = (CheckableItemHolder)convertView.getTag();

        final College college = colleges.get(position);
        ImageLoaderHelper.getInstance().displayImage(holder.image, college.college_icon == null ? null : college.college_icon.url, R.drawable.ranking_school_logo);
        holder.nameView.setText(college.college_name);
        // A non-positive expected line shows as dashes: 0 shows "--", while 586 shows "586".
        holder.subtitleView.setText(college.expect_line > 0 ? college.expect_line + "" : "--");

        int v = EvaluationUtils.clampScore(college.possibility);
        String str = v + "%";
        // A clamped value of 10 or less collapses to one label: 8 and 10 both show "<10%", while
        // 37 shows "37%".
        if (v <= 10){
            str = "<10%";
        }
        holder.detailView.setText(str);
        if (college.tags == null || college.tags.size() < 1){
            holder.container.setVisibility(View.GONE);
        }else{
            holder.container.setVisibility(View.VISIBLE);
            // A recycled row still holds the previous college's tags, so those are cleared before
            // this college's tags are added.
            holder.container.removeAllViews();
            for (String tag : college.tags){
                holder.container.addView(createTagView(tag));
            }
        }


        holder.tagView.setText("取消");
        holder.tagView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.list_attention_done, 0, 0, 0);
        // New listeners are bound on every call because a recycled row may now show a different
        // college.
        holder.tagView.setOnClickListener(new CollegeFocusClickListener(this, college));
        //checkbox根据selectedIds处理选中状态
        holder.checkBox.setOnCheckedChangeListener(new CollegeCheckListener(this, college));
        if (inSelectMode){
            holder.tagView.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(selectedIds.contains(college.college_id));
            // Rows are clickable only in select mode, where a click toggles the checkbox.
            convertView.setClickable(true);
            convertView.setOnClickListener(new CheckToggleListener(this, holder));

        }else{
            holder.tagView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }
        return convertView;
    }

}
