/*
 * Binds a list of College objects to rows that show an icon, name, expected score line, admission
 * probability, tags and a follow toggle. getView reuses rows through CollegeViewHolder and gives
 * each bound row a new FollowClickListener. That listener and FollowRequestListener read this
 * adapter's context and pendingIds. They also change a College's followed flag directly and then
 * call notifyDataSetChanged. setColleges, setFollowed and removeCollege change the data and
 * refresh the list.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.College;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class CollegeListAdapter extends BaseAdapter {
    /**
     * Package-private because the follow listeners read it and cast it to CollegeListActivity, so
     * follow taps need the adapter to be built with that activity.
     */
    Context context;
    private List<College> colleges;
    private LayoutInflater inflater;
    /**
     * College ids whose follow request is still running. FollowRequestListener.onStart adds an id
     * and onSuccess or onFailed removes it; FollowClickListener ignores taps while the id is
     * present.
     */
    List<Integer> pendingIds;

    public CollegeListAdapter(Context context) {
        this.context = context;
        this.colleges = new ArrayList<College>();
        this.inflater = LayoutInflater.from(this.context);
        pendingIds = new ArrayList<Integer>();
    }

    /**
     * Builds one tag chip sized from dimension resources, so each bind creates new chip views.
     */
    private View createTagView(String tag) {
        int height = context.getResources().getDimensionPixelOffset(R.dimen.college_tag_height);
        TextView view = new TextView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                height);
        // Raw pixel value, not a dimension resource, so the gap does not scale with screen
        // density.
        params.rightMargin = 10;

        int padding = context.getResources().getDimensionPixelOffset(R.dimen.college_tag_padding);

        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.bg_tag_list);
        view.setPadding(padding, 0, padding, 0);
        view.setLayoutParams(params);
        view.setTextColor(context.getResources().getColor(R.color.gray_text_color));
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it twice.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.college_tag_text_size));
        view.setText(tag);
        return view;
    }

    /**
     * Returns null instead of throwing for a null list or an out-of-range position; getItem relies
     * on this.
     */
    public College getCollege(int position) {
        return (null == colleges || position < 0 || position >= colleges.size() ?
                null : colleges.get(position));
    }

    /**
     * Updates only the first College with a matching id, and refreshes only when a match is found.
     */
    public void setFollowed(int collegeId, boolean focus) {
        for (College college : colleges) {
            if (college.college_id == collegeId) {
                college.followed = focus;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void removeCollege(College college) {
        if (colleges != null) {
            colleges.remove(college);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's list reference. A null list is accepted, and getCount then reports 0
     * rows.
     */
    public void setColleges(List<College> colleges) {
        this.colleges = colleges;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (null == colleges ? 0 : colleges.size());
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        CollegeViewHolder holder = null;
        if (convertView == null) {
            holder = new CollegeViewHolder();
            // Inflated without a parent, so the row's root layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(
                    R.layout.item_college_list_layout, null);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.college_icon);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.college_name);
            holder.probView = (TextView) convertView
                    .findViewById(R.id.admisson_prob);
            holder.scoreView = (TextView) convertView
                    .findViewById(R.id.admission_score);
            holder.followView = (TextView) convertView
                    .findViewById(R.id.interest_add);
            holder.tagContainer = (LinearLayout) convertView
                    .findViewById(R.id.tag_container);

            convertView.setTag(holder);
        } else {
            holder = (CollegeViewHolder) convertView.getTag();
        }

        // Holds the College in a final local so the FollowClickListener created below stays bound
        // to this row's object.
        final College college = colleges.get(position);

        ImageLoaderHelper.getInstance().displayImage(holder.iconView, college.college_icon == null ? null : college.college_icon.url, R.drawable.ranking_school_logo);

        holder.nameView.setText(college.college_name);
        // A zero or negative expected line is shown as "--".
        holder.scoreView.setText(college.expect_line <= 0 ? "--" : String.valueOf(college.expect_line));
        String possibility;

        int admissionProb = EvaluationUtils.clampScore(college.possibility);
        possibility = admissionProb + "%";

        // Any clamped value of 10 or less shows as "<10%". For example, 7 gives "<10%" and 11
        // gives "11%".
        if (admissionProb <= 10) possibility = "<10%";
        holder.probView.setText(possibility);

        if (college.tags != null && college.tags.size() >= 1) {
            holder.tagContainer.setVisibility(View.VISIBLE);
            // A recycled row may still hold the previous college's chips, so they are removed
            // before this row's tags are added.
            holder.tagContainer.removeAllViews();
            for (String tag : college.tags) {
                holder.tagContainer.addView(createTagView(tag));
            }
        } else {
            // GONE removes the tag row's space when there are no tags.
            holder.tagContainer.setVisibility(View.GONE);
        }

        holder.followView.setText(college.followed ? "取消" : "关注");
        holder.followView.setCompoundDrawablesWithIntrinsicBounds(college.followed ? R.drawable.list_attention_done : R.drawable.list_attention_un, 0, 0, 0);
        // Replaces the listener from any earlier bind, so a tap always acts on the college
        // currently shown in this row.
        holder.followView.setOnClickListener(new FollowClickListener(this,college));
        return convertView;
    }
}
