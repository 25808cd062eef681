/*
 * Binds Paper items to list rows that show a title and a cover image loaded through
 * ImageLoaderHelper. Rows are inflated once, with their views cached in a PaperListViewHolder tag
 * and the image view's height ratio fixed at 0.47. setPapers swaps the list and redraws, and it
 * ignores a null argument.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Paper;
import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.view.widget.DynamicHeightImageView;

import java.util.ArrayList;
import java.util.List;

public class PaperListAdapter extends BaseAdapter {

  private Context context;
  private List<Paper> papers;
  private LayoutInflater inflater;

  public PaperListAdapter(Context context) {
    this.context = context;
    papers = new ArrayList<>();
    inflater = LayoutInflater.from(this.context);
  }

  public void setPapers(List<Paper> papers) {
    if (papers != null) {
      this.papers = papers;
      this.notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return papers == null ? 0 : papers.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns null for a null list or for any position outside the range 0 to size minus 1.
    return papers != null && position >= 0 && position < papers.size() ? papers.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PaperListViewHolder holder;
    if (convertView == null) {
      holder = new PaperListViewHolder();
      convertView = inflater.inflate(R.layout.item_paper_list, null);
      holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
      holder.imageView = (DynamicHeightImageView) convertView.findViewById(R.id.image_paper);
      // Set only at inflation, since recycled rows keep the ratio.
      holder.imageView.setHeightRatio(0.47);
      convertView.setTag(holder);
    } else {
      holder = (PaperListViewHolder) convertView.getTag();
    }
    Paper paper = papers.get(position);
    if (paper != null) {
      // An empty or null title shows as an empty string, and a missing cover passes a null URL to
      // the helper.
      holder.titleView.setText((TextUtils.isEmpty(paper.paper_title) ? "" : paper.paper_title));
      ImageLoaderHelper.getInstance().displayImage(holder.imageView,
          paper.cover == null ? null : paper.cover.url, R.color.search_result_press);
    }
    return convertView;
  }
}
