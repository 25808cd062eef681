/*
 * Lists province names and colors the one that equals a given selected name. setProvinces replaces
 * both the list and the selection in one call and then redraws. getView inflates or recycles a row
 * through a ProvinceViewHolder tag and sets the row's text and color.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

  private Context context;
  private List<String> provinces;
  private String selectedProvince;
  private final LayoutInflater inflater;

  public ProvinceAdapter(Context context) {
    this.provinces = new ArrayList<>();
    this.context = context;
    inflater = LayoutInflater.from(this.context);
  }

  /**
   * Stores the list without copying; a null list shows nothing, and every entry equal to checked
   * is highlighted, so duplicates are all colored.
   */
  public void setProvinces(List<String> provinces, String checked) {
    this.provinces = provinces;
    this.selectedProvince = checked;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return provinces == null ? 0 : provinces.size();
  }

  @Override
  public Object getItem(int position) {
    return provinces == null ? null : provinces.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ProvinceViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_province_list, parent, false);
      holder = new ProvinceViewHolder();
      holder.nameView = (TextView) convertView.findViewById(R.id.item_province);
      holder.dividerView = convertView.findViewById(R.id.item_province_line);
      convertView.setTag(holder);
    } else {
      holder = (ProvinceViewHolder) convertView.getTag();
    }
    String province = provinces.get(position);
    // 设置当前选中省的样式
    if (province != null) {
      // Both color branches are set so a recycled row does not keep the selected color from an
      // earlier province.
      if (province.equals(selectedProvince)) {
        holder.nameView.setTextColor(context.getResources().getColor(R.color.querycollege_text_selected));
      } else {
        holder.nameView.setTextColor(context.getResources().getColor(R.color.category_item_text_color));
      }
      holder.nameView.setText(province);
    }
    return convertView;
  }
}
