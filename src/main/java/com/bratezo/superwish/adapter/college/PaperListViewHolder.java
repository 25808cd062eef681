/*
 * Caches a paper row's title view and cover image view.
 */
package com.bratezo.superwish.adapter.college;

import android.widget.TextView;

import com.bratezo.superwish.view.widget.DynamicHeightImageView;

class PaperListViewHolder {
  TextView titleView;
  DynamicHeightImageView imageView;
}
