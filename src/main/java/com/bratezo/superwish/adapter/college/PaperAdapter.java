/*
 * Shows a list of Paper items as rows with a cover image, title, snippet, tag chips and a read
 * count. Rows are reused through PaperViewHolder. The cover is reset to a loading image before the
 * image loader runs. setPapers replaces the list and refreshes the view.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.text.TextUtils;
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
import com.bratezo.superwish.model.contact.Paper;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.view.widget.CustomLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PaperAdapter extends BaseAdapter {
    private Context context;
    private List<Paper> papers;
    private LayoutInflater inflater;

    public PaperAdapter(Context context) {
        this.context = context;
        this.papers = new ArrayList<Paper>();
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Builds one white-text tag chip sized from dimension resources, using a different height and
     * background from the college list's chips.
     */
    private View createTagView(String tag) {
        int height = context.getResources().getDimensionPixelOffset(R.dimen.college_relatieve_info_tag_height);
        TextView view = new TextView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                height);
        // Raw pixel margin, so the gap does not scale with screen density.
        params.rightMargin = 16;

        int padding = context.getResources().getDimensionPixelOffset(R.dimen.college_tag_padding);

        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.informationpage_label_background_image);
        view.setPadding(padding, 0, padding, 0);
        view.setLayoutParams(params);
        view.setTextColor(context.getResources().getColor(R.color.white));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.college_tag_text_size));
        view.setText(tag);
        return view;
    }

    /**
     * Negative counts give "--" and counts above 99999 are capped. For example, 123456 gives
     * "99999+", 99999 gives "99999" and 42 gives "42".
     */
    private String formatCount(int count) {
        return count >=0 ? (count > 99999 ? "99999+" : String.valueOf(count)) : "--";
    }

    public void setPapers(List<Paper> papers) {
        // A null list is ignored and the current papers stay shown.
        if (papers != null) {
            this.papers = papers;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return null == papers ? 0 : papers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when the position is out of range or the list is null.
        return (null == papers || position < 0 || position >= papers.size() ? null : papers.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaperViewHolder holder = null;
        if (convertView == null) {
            holder = new PaperViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_college_relative_info, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.info_title);
            holder.snippetView = (TextView) convertView.findViewById(R.id.info_snippet);
            holder.coverView = (ImageView) convertView.findViewById(R.id.info_icon);
            holder.tagContainer = (CustomLinearLayout) convertView.findViewById(R.id.info_tag_container);
            holder.readCountView = (TextView) convertView.findViewById(R.id.news_read_count);

            convertView.setTag(holder);
        } else {
            holder = (PaperViewHolder) convertView.getTag();
        }

        Paper aPaper = papers.get(position);
        // Reset first so a recycled row does not show the previous paper's cover while the new one
        // loads. A null paper then keeps only this image.
        holder.coverView.setImageResource(R.drawable.informationpage_loadingimage_image);
        // For a null paper the text, tags and count are not rebound, so those views keep the
        // previous row's content.
        if (null != aPaper) {
            ImageLoaderHelper.getInstance().displayImage(holder.coverView, aPaper.cover == null ? null : aPaper.cover.url, R.drawable.informationpage_loadingimage_image);

            holder.titleView.setText(TextUtils.isEmpty(aPaper.paper_title) ? "" : aPaper.paper_title);
            holder.snippetView.setText(TextUtils.isEmpty(aPaper.paper_snippet) ? "" : aPaper.paper_snippet);

            if (aPaper.tags != null && aPaper.tags.size() >= 1) {
                holder.tagContainer.setVisibility(View.VISIBLE);
                // Clears chips left from an earlier bind of this recycled row.
                holder.tagContainer.removeAllViews();
                for (String tag : aPaper.tags) {
                    holder.tagContainer.addView(createTagView(tag));
                }
            } else {
                // INVISIBLE keeps the tag row's height even with no tags, unlike the GONE used in
                // the college list.
                holder.tagContainer.setVisibility(View.INVISIBLE);
            }

            holder.readCountView.setText("阅读  " + formatCount(aPaper.paper_views));
        }

        return convertView;
    }
}
