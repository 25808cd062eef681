/*
 * Shows AdapterBinding items as selectable text rows and marks one of them as selected. The
 * selection is held as a binding and matched by its position field, not by identity. The matching
 * row gets orange text over the highlight color, and the other rows get gray text over
 * transparent. Rows are inflated once, and their title and divider views are cached in a
 * TextDividerHolder tag.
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

import java.util.ArrayList;
import java.util.List;

public class TypeSelectAdapter extends BaseAdapter {
  public static final int TYPE_ONE = 1;
  public static final int TYPE_TWO = 2;
  public static final int TYPE_THREE = 3;
  public static final int TYPE_FOUR = 4;

  private Context context;
  private List<AdapterBinding> items;
  /**
   * Null means no row is highlighted; any item whose position field equals this one's is
   * highlighted, so several rows light up if positions repeat.
   */
  private AdapterBinding selected;
  /**
   * Defaults to transparent; setHighlightColor does not redraw, so a new color appears on the next
   * bind.
   */
  private int highlightColor = Color.TRANSPARENT;
  private LayoutInflater inflater;

  public TypeSelectAdapter(Context context) {
    this.context = context;
    items = new ArrayList<>();
    inflater = LayoutInflater.from(this.context);
  }

  public AdapterBinding getSelected() {
    return selected;
  }

  public void setHighlightColor(int highlightColor) {
    this.highlightColor = highlightColor;
  }

  public void setSelected(AdapterBinding selected) {
    this.selected = selected;
    this.notifyDataSetChanged();
  }

  /**
   * A null list is ignored, and the selection is kept even if no item in the new list matches it.
   */
  public void setItems(List<AdapterBinding> items) {
    if (items != null) {
      this.items = items;
      this.notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int i) {
    return (items != null) ? items.get(i) : null;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup) {
    TextDividerHolder holder;
    if (convertView == null) {
      holder = new TextDividerHolder();
      convertView = inflater.inflate(R.layout.item_type_select_list_view, null);
      holder.titleView = (TextView) convertView.findViewById(R.id.type_name);
      holder.dividerView = convertView.findViewById(R.id.divider_line);
      convertView.setTag(holder);
    } else {
      holder = (TextDividerHolder) convertView.getTag();
    }
    AdapterBinding binding = items.get(i);
    // Each bind resets color and background so a recycled row does not keep the selected style.
    if (selected != null && binding.position == selected.position) {
      holder.titleView.setTextColor(context.getResources().getColor(R.color.orange_text_color));
      convertView.setBackgroundColor(highlightColor);
    } else {
      holder.titleView.setTextColor(context.getResources().getColor(R.color.new_gray_text_color));
      convertView.setBackgroundColor(Color.TRANSPARENT);
    }
    holder.titleView.setText(binding.label);
    return convertView;
  }
}
