/*
 * Shows one row per MajorLine with the major name and three line values. Rows are inflated once
 * and their views cached in a CollegeLinesViewHolder tag. Each bind writes the name and the three
 * values, printing a dash for a missing or non-positive value. The three values are drawn in the
 * reverse of their list order.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.CollegeLines.MajorLine;

import java.util.ArrayList;
import java.util.List;

public class CollegeLinesAdapter extends BaseAdapter {

  private Context context;
  /**
   * Package-visible and shared with whoever passed it in; clear() empties this list in place, so a
   * list given to setMajorLines is emptied as well.
   */
  List<MajorLine> majorLines;
  private LayoutInflater inflater;

  public CollegeLinesAdapter(Context context) {
    this.context = context;
    majorLines = new ArrayList<>();
    inflater = LayoutInflater.from(this.context);
  }

  /**
   * Non-positive values show a dash: 0 or -5 give "-", and 585 gives "585".
   */
  private void setLineText(TextView textView, int value) {
    textView.setText(value <= 0 ? "-" : String.valueOf(value));
  }

  public void clear() {
    majorLines.clear();
    this.notifyDataSetChanged();
  }

  /**
   * A null list is ignored and the current rows stay.
   */
  public void setMajorLines(List<MajorLine> majorLines) {
     if (majorLines != null) {
        this.majorLines = majorLines;
       this.notifyDataSetChanged();
     }
  }

  @Override
  public int getCount() {
    return majorLines == null ? 0 : majorLines.size();
  }

  @Override
  public Object getItem(int i) {
    return (majorLines != null ? majorLines.get(i) : null);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup) {
    CollegeLinesViewHolder holder;
    if (convertView == null) {
      holder = new CollegeLinesViewHolder();
      convertView = inflater.inflate(R.layout.item_major_lines_list, null);
      holder.majorNameView = (TextView) convertView.findViewById(R.id.major_name);
      holder.line1View = (TextView) convertView.findViewById(R.id.major_line1);
      holder.line2View = (TextView) convertView.findViewById(R.id.major_line2);
      holder.line3View = (TextView) convertView.findViewById(R.id.major_line3);
      convertView.setTag(holder);
    } else {
      holder = (CollegeLinesViewHolder) convertView.getTag();
    }
    MajorLine majorLine = majorLines.get(i);
    holder.majorNameView.setText(majorLine.major_name == null ? "" : majorLine.major_name);
    // A null list, or any list that is not exactly three long, shows a dash in all three columns.
    if (majorLine.lines == null || majorLine.lines.size() != 3) {
      setLineText(holder.line1View, 0);
      setLineText(holder.line2View, 0);
      setLineText(holder.line3View, 0);
    } else {
      setLineText(holder.line1View, majorLine.lines.get(2).line);
      setLineText(holder.line2View, majorLine.lines.get(1).line);
      setLineText(holder.line3View, majorLine.lines.get(0).line);
    }
    return convertView;
  }
}
