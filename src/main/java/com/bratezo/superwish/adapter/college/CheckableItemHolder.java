/*
 * Groups one row's container layout, image, four text views and check box in package-private
 * fields.
 */
package com.bratezo.superwish.adapter.college;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CheckableItemHolder {
  LinearLayout container;
  ImageView image;
  TextView nameView;
  TextView subtitleView;
  TextView tagView;
  TextView detailView;
  CheckBox checkBox;
}
