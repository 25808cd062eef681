/*
 * Lists majors as selectable text rows and tracks the choice by major name rather than by
 * position. Setting the list or the selection redraws the list. getView colors the row whose name
 * equals the selected name orange over the highlight background, and all other rows gray over a
 * transparent one. getSelectedMajor maps the stored name back to a Major in the current list.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Major;

import java.util.ArrayList;
import java.util.List;

public class MajorSelectAdapter extends BaseAdapter {

  private Context context;
  private List<Major> majors;
  /**
   * Compared with major_name to pick the highlighted row; null, or a name not in the list,
   * highlights nothing, and clearMajors sets it to an empty string.
   */
  private String selectedName;
  /**
   * Starts transparent, so a selected row gets no visible background until setHighlightColor is
   * called; that setter does not redraw, so the new color shows on the next bind.
   */
  private int highlightColor = Color.TRANSPARENT;
  private LayoutInflater inflater;

  public MajorSelectAdapter(Context context) {
    this.context = context;
    majors = new ArrayList<>();
    inflater = LayoutInflater.from(this.context);
  }

  /**
   * Empties the current list in place, which also empties a list passed earlier to setMajors.
   */
  public void clearMajors() {
    if (majors != null) {
      majors.clear();
    }
    selectedName = "";
    this.notifyDataSetChanged();
  }

  public void setHighlightColor(int highlightColor) {
    this.highlightColor = highlightColor;
  }

  /**
   * A null major clears the selection by storing a null name.
   */
  public void setSelectedMajor(Major major) {
    this.selectedName = (major == null ? null : major.major_name);
    this.notifyDataSetChanged();
  }

  public void setSelectedName(String name) {
    this.selectedName = name;
    this.notifyDataSetChanged();
  }

  /**
   * A null list is ignored and the current rows stay.
   */
  public void setMajors(List<Major> majors) {
    if (majors != null) {
      this.majors = majors;
      this.notifyDataSetChanged();
    }
  }

  /**
   * Returns the first major whose name equals selectedName, so with duplicate names the earliest
   * one wins; returns null when none match.
   */
  public Major getSelectedMajor() {
    if (majors != null || majors.size() >= 1) {
      for (Major major : majors) {
        if (major.major_name.equals(selectedName)) {
          return major;
        }
      }
    }
    return null;
  }

  public String getSelectedName() {
    return selectedName;
  }

  @Override
  public int getCount() {
    return majors == null ? 0 : majors.size();
  }

  @Override
  public Object getItem(int i) {
    return (majors != null ? majors.get(i) : null);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup) {
    MajorViewHolder holder;
    if (convertView == null) {
      holder = new MajorViewHolder();
      convertView = inflater.inflate(R.layout.item_type_select_list_view, null);
      holder.nameView = (TextView) convertView.findViewById(R.id.type_name);
      holder.dividerView = convertView.findViewById(R.id.divider_line);
      convertView.setTag(holder);
    } else {
      holder = (MajorViewHolder) convertView.getTag();
    }
    Major major = majors.get(i);
    // Each bind resets text color and background, since a recycled row may have been the selected
    // one.
    if (selectedName != null && selectedName.equals(major.major_name)) {
      holder.nameView.setTextColor(context.getResources().getColor(R.color.orange_text_color));
      convertView.setBackgroundColor(highlightColor);
    } else {
      holder.nameView.setTextColor(context.getResources().getColor(R.color.new_gray_text_color));
      convertView.setBackgroundColor(Color.TRANSPARENT);
    }
    holder.nameView.setText(major.major_name == null ? "" : major.major_name);
    return convertView;
  }
}
