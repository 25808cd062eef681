/*
 * Binds a list of BatchData.Batch records to table-like rows that show a year and three batch
 * lines. setBatches swaps the whole list and triggers a redraw. getView inflates or recycles a
 * row, caches its views in a BatchViewHolder tag, then sets text, text color and background from
 * the row position. The first row is drawn in the selected color, and rows alternate between a
 * white background and a cleared one.
 */
package com.bratezo.superwish.adapter.batch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.BatchData;

import java.util.ArrayList;
import java.util.List;

public class ScienceBatchAdapter extends BaseAdapter {
  private Context context;
  private final LayoutInflater inflater;
  /**
   * Held by reference as passed in; setBatches can make it null, in which case getCount reports 0.
   */
  private List<BatchData.Batch> batches;

  public ScienceBatchAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(this.context);
    this.batches = new ArrayList<>();
  }

  /**
   * Replaces the list without copying and redraws; a null argument is stored as is and empties the
   * list view.
   */
  public void setBatches(List<BatchData.Batch> batches) {
    this.batches = batches;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return batches == null ? 0 : batches.size();
  }

  @Override
  public Object getItem(int i) {
    return batches == null ? null : batches.get(i);
  }

  @Override
  public long getItemId(int i) {
    // Uses the position as the id, or 0 when no list is set.
    return batches == null ? 0 : i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup parent) {
    BatchData.Batch batch = batches.get(i);
    BatchViewHolder holder;
    // A new row is inflated against the parent without attaching to it, and its four views are
    // looked up once and kept in the tag; recycled rows reuse that holder.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_batch_sciencebatch_list, parent, false);
      holder = new BatchViewHolder();
      holder.year = (TextView) convertView.findViewById(R.id.item_batch_sciencebatch_list_year);
      holder.firstBatch = (TextView) convertView.findViewById(R.id.item_batch_sciencebatch_list_firstbatch);
      holder.secondBatch = (TextView) convertView.findViewById(R.id.item_batch_sciencebatch_list_secondbatch);
      holder.thirdBatch = (TextView) convertView.findViewById(R.id.item_batch_sciencebatch_list_thirdbatch);
      convertView.setTag(holder);
    } else {
      holder = (BatchViewHolder) convertView.getTag();
    }
    if (batch != null) {
      String firstLineText = (batch.lines.get(0) == -1 ? "-" : String.valueOf(batch.lines.get(0)));
      String secondLineText = (batch.lines.get(1) == -1 ? "-" : String.valueOf(batch.lines.get(1)));
      String thirdLineText = (batch.lines.get(2) == -1 ? "-" : String.valueOf(batch.lines.get(2)));

      // 填充当前view
      holder.year.setText(String.valueOf(batch.year));
      holder.firstBatch.setText(firstLineText);
      holder.secondBatch.setText(secondLineText);
      holder.thirdBatch.setText(thirdLineText);
      // 设置默认高亮的内容
      if (i == 0) {
        holder.firstBatch.setTextColor(context.getResources().getColor(R.color.querycollege_text_selected));
        holder.secondBatch.setTextColor(context.getResources().getColor(R.color.querycollege_text_selected));
        holder.thirdBatch.setTextColor(context.getResources().getColor(R.color.querycollege_text_selected));
        holder.year.setTextColor(context.getResources().getColor(R.color.querycollege_text_selected));
      } else {
        holder.firstBatch.setTextColor(context.getResources().getColor(R.color.batch_item_text_color));
        holder.secondBatch.setTextColor(context.getResources().getColor(R.color.batch_item_text_color));
        holder.thirdBatch.setTextColor(context.getResources().getColor(R.color.batch_item_text_color));
        holder.year.setTextColor(context.getResources().getColor(R.color.batch_item_text_color));
      }
    }
    // 偶数行设置白色背景
    if (i % 2 != 1) {
      convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
    } else {
      convertView.setBackground(null);
    }
    return convertView;
  }
}
