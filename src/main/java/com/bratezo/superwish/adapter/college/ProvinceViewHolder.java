/*
 * Caches one province row's name text view and divider view.
 */
package com.bratezo.superwish.adapter.college;

import android.view.View;
import android.widget.TextView;

class ProvinceViewHolder {
  TextView nameView;
  View dividerView;
}
